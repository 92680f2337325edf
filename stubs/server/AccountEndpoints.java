// Part of the stand-in for the app's REST backend: the endpoints of the account settings (ProfileService: 2FA, password, details), each worked out from the
// request and the ServerState.
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

final class AccountEndpoints {

    /** Body of user/change2FaStatus (ChangeTwoFaStatusRequest). */
    static class TwoFaStatusRequest {
        boolean status;
        String twoFaCode;
    }

    /** Body of user/changePassword (UpdatePasswordRequest). */
    static class PasswordRequest {
        String oldPassword, password, passwordAgain;
    }

    static void register(StandInServer s) {
        // ProfileService (user/self and the marketing consent are in Endpoints)
        s.route("POST", "user/generate2Fa", r -> {
            ServerState.Account account = r.user();
            if (account.profile.is2FaEnabled) throw ApiError.of(ApiError.ALREADY_EXISTS, "Two-factor authentication is already on.");
            account.twoFaKey = Totp.newKey();
            String uri = "otpauth://totp/Quabevel:" + URLEncoder.encode(account.email, StandardCharsets.UTF_8)
                    + "?secret=" + account.twoFaKey + "&issuer=Quabevel";
            return Map.of("qr", "data:image/png;base64," + qrPng(uri), "totp", account.twoFaKey);
        });
        s.route("POST", "user/change2FaStatus", r -> {
            ServerState.Account account = r.user();
            TwoFaStatusRequest q = r.body(TwoFaStatusRequest.class);
            if (account.twoFaKey == null) throw ApiError.of(ApiError.BAD_REQUEST, "Please generate a key first.");
            if (!Totp.verify(account.twoFaKey, q.twoFaCode))
                throw ApiError.of(ApiError.WRONG_CREDENTIALS, "The verification code is incorrect.");
            account.profile.is2FaEnabled = q.status;
            return true;
        });
        s.route("POST", "user/changePassword", r -> {
            ServerState.Account account = r.user();
            PasswordRequest q = r.body(PasswordRequest.class);
            if (!account.password.equals(q.oldPassword)) throw ApiError.of(ApiError.WRONG_CREDENTIALS, "Your current password is incorrect.");
            if (q.password == null || q.password.length() < 8)
                throw ApiError.of(ApiError.BAD_REQUEST, "Your password must be at least 8 characters long.");
            if (!q.password.equals(q.passwordAgain)) throw ApiError.of(ApiError.BAD_REQUEST, "Passwords do not match.");
            account.password = q.password;
            // Every session of the account ends: the user logs in again with the new password.
            r.state.userTokens.values().removeIf(a -> a == account);
            return true;
        });
        s.route("POST", "user/updateDetail", r -> {
            ServerState.Profile p = r.user().profile;
            ServerState.Profile q = r.body(ServerState.Profile.class);
            if (p.isVerified || p.isVerificationProcessing || p.isKycApproved)
                throw ApiError.of(ApiError.BAD_REQUEST, "Your details can't be changed once your identity is verified.");
            for (String field : new String[]{q.firstName, q.lastName, q.birthDate, q.phoneCode, q.phoneNumber, q.address, q.country, q.city, q.postCode})
                if (field == null || field.isBlank()) throw ApiError.of(ApiError.BAD_REQUEST, "Please fill in all required fields.");
            try {
                if (LocalDate.parse(q.birthDate).plusYears(18).isAfter(LocalDate.now()))
                    throw ApiError.of(ApiError.BAD_REQUEST, "You must be at least 18 years old.");
            } catch (DateTimeParseException e) {
                throw ApiError.of(ApiError.BAD_REQUEST, "Please enter your date of birth.");
            }
            if (r.state.countries.stream().noneMatch(c -> c.id.equals(q.country))) throw ApiError.of(ApiError.BAD_REQUEST, "Unknown country.");
            p.firstName = q.firstName;
            p.middleName = q.middleName;
            p.lastName = q.lastName;
            p.birthDate = q.birthDate;
            p.phoneCode = q.phoneCode;
            p.phoneNumber = q.phoneNumber;
            p.address = q.address;
            p.address2 = q.address2;
            p.country = q.country;
            p.city = q.city;
            p.postCode = q.postCode;
            return true;
        });
    }

    /** The QR code of the text as a PNG, Base64. */
    private static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++)
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private AccountEndpoints() {
    }
}
