/*
 * Stand-in for the log bridge of the on-device IDE that this code was once written in. That IDE is
 * a host program that is not rebuilt here; its bridge forwarded logcat to the IDE and has no effect
 * on the app, so this stand-in does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader
{
    public static void onContext(Context context, String ideName)
    {
    }
}
