// Stand-in for a device piece the Robolectric host leaves out: the GPU's OpenGL ES version that
// ActivityManager.getDeviceConfigurationInfo() reports. A device with a GPU reports ES 2.0 or more; the host
// reports 0, so GPUImage (the photo editor's filters) refuses to start. Here it reports ES 2.0 unless a test
// set another configuration.
package host;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** An ActivityManager whose device configuration names OpenGL ES 2.0, as on a device with a GPU. */
@Implements(ActivityManager.class)
public class ShadowGlEsActivityManager extends ShadowActivityManager {
    @Implementation
    @Override
    protected ConfigurationInfo getDeviceConfigurationInfo() {
        ConfigurationInfo info = super.getDeviceConfigurationInfo();
        if (info.reqGlEsVersion == ConfigurationInfo.GL_ES_VERSION_UNDEFINED) {
            info.reqGlEsVersion = 0x20000;
        }
        return info;
    }
}
