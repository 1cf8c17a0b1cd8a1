/*
 * Wrapper over one private SharedPreferences file opened by name, with a helper that removes a key
 * or empties the file.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public class PrefsStore {
    public final Context context;
    public SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        Intrinsics.checkNotNull(context);
        // Mode 0 is Context.MODE_PRIVATE; a null context fails the check above before this call.
        this.preferences = context.getSharedPreferences(name, 0);
    }

    // Removes the given key, or clears everything when the key is empty
    public final void removeOrClear(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = key.length() > 0 ? this.preferences.edit().remove(key) : this.preferences.edit().clear();
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        edit.apply();
    }
}
