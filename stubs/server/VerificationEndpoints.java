// Part of the stand-in for the app's REST backend: the endpoints of identity verification (KycService), each worked out from the
// request and the ServerState.
package server;

import java.util.Base64;
import java.util.List;
import java.util.Map;

final class VerificationEndpoints {

    /** Body of verify/start and verify/startOnlyKyc (VerificationRequest); documents are Base64 file contents. */
    static class VerificationRequest {
        IdentityDetails identityDetails;
        AddressDetails addressDetails;
        SelfieDetails selfieDetails;
    }

    static class IdentityDetails {
        String documentType, documentNumber, issuingCountry;
        List<String> documentData;
    }

    static class AddressDetails {
        String type, country;
        List<String> docUrls;
    }

    static class SelfieDetails {
        String selfieDocContent;
    }

    static void register(StandInServer s) {
        // The full application: identity and address documents and the selfie, each part counted when it came with its files.
        s.route("POST", "verify/start", r -> {
            VerificationRequest q = r.body(VerificationRequest.class);
            ServerState.KycSubmission sub = newSubmission(r.user());
            boolean kycSent = addKyc(sub, q), selfieSent = addSelfie(sub, q.selfieDetails);
            record(r.user(), sub, kycSent || selfieSent);
            return Map.of("isKycSent", kycSent, "isSelfieSent", selfieSent);
        });
        s.route("POST", "verify/startOnlyKyc", r -> {
            ServerState.KycSubmission sub = newSubmission(r.user());
            boolean kycSent = addKyc(sub, r.body(VerificationRequest.class));
            record(r.user(), sub, kycSent);
            return kycSent;
        });
        s.route("POST", "verify/startOnlySelfie", r -> {
            ServerState.KycSubmission sub = newSubmission(r.user());
            boolean selfieSent = addSelfie(sub, r.body(SelfieDetails.class));
            record(r.user(), sub, selfieSent);
            return selfieSent;
        });
    }

    private static ServerState.KycSubmission newSubmission(ServerState.Account account) {
        if (account.profile.isVerificationProcessing)
            throw ApiError.of(ApiError.ALREADY_EXISTS, "Your identity verification is already being processed.");
        return new ServerState.KycSubmission();
    }

    private static boolean addKyc(ServerState.KycSubmission sub, VerificationRequest q) {
        if (q.identityDetails == null || q.addressDetails == null) return false;
        sub.documentType = q.identityDetails.documentType;
        sub.documentNumber = q.identityDetails.documentNumber;
        sub.issuingCountry = q.identityDetails.issuingCountry;
        sub.addressType = q.addressDetails.type;
        sub.addressCountry = q.addressDetails.country;
        decodeAll(q.identityDetails.documentData, sub.identityDocuments);
        decodeAll(q.addressDetails.docUrls, sub.addressDocuments);
        return !sub.identityDocuments.isEmpty() && !sub.addressDocuments.isEmpty();
    }

    private static boolean addSelfie(ServerState.KycSubmission sub, SelfieDetails selfie) {
        if (selfie == null || selfie.selfieDocContent == null || selfie.selfieDocContent.isEmpty()) return false;
        sub.selfie = decode(selfie.selfieDocContent);
        return sub.selfie.length > 0;
    }

    private static void decodeAll(List<String> documents, List<byte[]> into) {
        if (documents != null) for (String document : documents) if (document != null && !document.isEmpty()) into.add(decode(document));
    }

    private static byte[] decode(String document) {
        try {
            return Base64.getDecoder().decode(document);
        } catch (IllegalArgumentException e) {
            throw ApiError.of(ApiError.BAD_REQUEST, "A document could not be read. Please upload it again.");
        }
    }

    /** Keeps what was sent and puts the profile's verification into processing, as user/self then reports. */
    private static void record(ServerState.Account account, ServerState.KycSubmission sub, boolean sent) {
        if (!sent) throw ApiError.of(ApiError.BAD_REQUEST, "Please upload all of the requested documents.");
        account.kycSubmissions.add(sub);
        account.profile.isVerificationProcessing = true;
    }

    private VerificationEndpoints() {
    }
}
