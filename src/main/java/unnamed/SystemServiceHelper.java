/*
 * Static one-line platform wrappers: look up the notification manager, route an audio track to a
 * preferred device, query the cleartext traffic policy and list audio output devices.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.security.NetworkSecurityPolicy;

public final class SystemServiceHelper {
    public static Object getNotificationManager(Context context) {
        // The service comes back typed as Object, so callers cast it to NotificationManager.
        return context.getSystemService(NotificationManager.class);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    public static void checkCleartextTraffic(NetworkSecurityPolicy networkSecurityPolicy) {
        networkSecurityPolicy.isCleartextTrafficPermitted();
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Only output devices are returned.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
