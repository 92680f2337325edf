/*
 * Collects the device's audio state into a map under the two keys listed in audioKeys. One entry
 * says whether the ringer is in any mode other than normal. The other is a whole-number average of
 * the volume percentages of four streams. Each entry's getter goes through safeGet, and both
 * getters read the context field, so setContext must be called before collect.
 */
package device.info;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

import device.util.Logger;

/**
 * Audio 信息
 */
public class AudioInfo extends BaseInfo {
    public static final String[] audioKeys = new String[] {
            "audio_mute_status",
            "audio_volume_current" };

    public static final Logger log = Logger.getLogger(AudioInfo.class);
    /**
     * Set only through setContext; isSilent and getVolumePercent both pass it to getAudioManager
     * to obtain the AudioManager.
     */
    public Context context;

    /**
     * 获取最大音量
     *
     * @param context 上下文
     * @param streamType 音频流类型
     * @return 最大音量
     */
    public final int getMaxVolume(Context context, int streamType) {
        // Gives the per-stream denominator that getVolumePercent divides the stream's current
        // volume by.
        return getAudioManager(context).getStreamMaxVolume(streamType);
    }

    public Map<String, Object> collect() {
        Map<String, Object> audioData = new HashMap<>();

        audioData.put("audio_mute_status", safeGet(this::isSilent));
        // The keys written here are the same two strings that audioKeys holds, so the two must be
        // changed together.
        audioData.put("audio_volume_current", safeGet(this::getVolumePercent));

        return audioData;
    }

    public void setContext(Context context){
        this.context = context;
    }

    /**
     * 获取当前音量
     *
     * @return 当前音量百分比（系统音量/最大音量）
     */
    public final int getVolumePercent() {
        // Starts at zero and gains one stream's share per line, so the catch block sees only the
        // streams summed before the failure.
        double percent = 0;

        // Example: music 10/15, ring 7/7, alarm 7/7 and notification 7/7 sum to 366.67; divided by
        // 4 that is 91.67, returned as 92. Double.toString keeps BigDecimal from taking the
        // double's full binary expansion.
        try {
            // 当前音量百分比（系统音量/最大音量）
            percent += (double) getAudioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC) / getMaxVolume(context, AudioManager.STREAM_MUSIC) * 100;
            percent += (double) getAudioManager(context).getStreamVolume(AudioManager.STREAM_RING) / getMaxVolume(context, AudioManager.STREAM_RING) * 100;
            percent += (double) getAudioManager(context).getStreamVolume(AudioManager.STREAM_ALARM) / getMaxVolume(context, AudioManager.STREAM_ALARM) * 100;
            percent += (double) getAudioManager(context).getStreamVolume(AudioManager.STREAM_NOTIFICATION) / getMaxVolume(context, AudioManager.STREAM_NOTIFICATION) * 100;

            // 4 个，除以 4
            BigDecimal decimal = new BigDecimal(Double.toString(percent / 4));
            // 四舍五入，保留两位小数
            return (int) Math.round(decimal.setScale(2, RoundingMode.HALF_UP).doubleValue());
        } catch (Exception e) {
            log.log(e, Log.WARN);
            // Still divides by 4 even if fewer streams were added; for example, music at 100
            // followed by an exception returns 25.
            return (int) Math.round(percent / 4);
        }
    }

    public final AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 是否处于非正常响铃模式（静音或振动）
     *
     * @return 是否静音或振动
     */
    public final boolean isSilent() {
        // Both vibrate and silent modes count as silent; only RINGER_MODE_NORMAL yields false.
        return getAudioManager(context).getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
