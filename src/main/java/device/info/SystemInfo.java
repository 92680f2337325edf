/*
 * Gathers operating system facts into a map under the five keys listed in systemKeys. The Android
 * SDK level and release come from Build. Kernel architecture and version come from JVM system
 * properties. The kernel name is read from the output of the uname command, and root status comes
 * from RootBeer. Only isRooted uses the context field, so setContext must be called before collect
 * for that entry.
 */
package device.info;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.scottyab.rootbeer.RootBeer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import device.util.Logger;

/**
 * 系统信息
 */
public class SystemInfo extends BaseInfo {

    public static final String[] systemKeys = new String[] {
            "android_version",
            "is_rooted",
            "kernel_arch",
            "kernel_name",
            "kernel_version"
    };

    public static Logger log = Logger.getLogger(SystemInfo.class);
    public Context context;

    public Map<String, Object> collect() {
        Map<String, Object> systemData = new HashMap<>();

        // Map keys here must match the strings in systemKeys one for one.
        systemData.put("android_version", safeGet(this::getAndroidVersion));
        systemData.put("is_rooted", safeGet(this::isRooted));
        systemData.put("kernel_arch", safeGet(this::getKernelArch));
        systemData.put("kernel_name", safeGet(this::getKernelName));
        systemData.put("kernel_version", safeGet(this::getKernelVersion));

        return systemData;
    }

    public void setContext(Context context){
        this.context = context;
    }

    /**
     * 获取操作系统版本
     *
     * @return 返回 sdk 和 release 版本号
     */
    public final String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;

        // For example, SDK 33 with release "13" gives "33 (13)".
        return sdkVersion + " (" + release + ")";
    }

    /**
     * 获取内核名称
     *
     * @return 内核名称
     */
    public final String getKernelName() {
        // Stays null when starting uname or reading its output throws, and is returned that way.
        String uname = null;

        try {
            Process process = Runtime.getRuntime().exec("uname");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            char[] buffer = new char[4096];
            int read;
            StringBuilder sb = new StringBuilder();

            // Appends each chunk the reader returns until read reports end of stream, so output
            // longer than the 4096-char buffer is kept whole.
            while((read = bufferedReader.read(buffer)) > 0)
                sb.append(buffer, 0, read);

            bufferedReader.close();
            try {
                // Waits for uname to exit after its output has been drained; if interrupted, the
                // exception is logged and the output already read is still used.
                process.waitFor();
            } catch (InterruptedException e) {
                log.logException(e);
            }

            uname = sb.toString();
            // Removes every newline, so "Linux\n" becomes "Linux".
            uname = uname.replace("\n", "");
        } catch (Exception e) {
            log.log(e, Log.ERROR);
        }

        return uname;
    }

    /**
     * 获取内核版本
     *
     * @return 内核版本
     */
    public final String getKernelVersion() {
        return System.getProperty("os.version");
    }

    /**
     * 获取内核架构
     *
     * @return 内核架构
     */
    public final String getKernelArch() {
        return System.getProperty("os.arch");
    }

    /**
     * 是否 root
     *
     * @return 是否 root
     */
    public final boolean isRooted() {
        RootBeer rootBeer = new RootBeer(context);

        // Turns off RootBeer's own log output before the check runs.
        rootBeer.setLogging(false);

        return rootBeer.isRooted();
    }
}
