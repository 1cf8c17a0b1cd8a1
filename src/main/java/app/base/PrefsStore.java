package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import n.o.c.j_2;

public class PrefsStore {
    public final Context context;
    public SharedPreferences preferences;

    public PrefsStore(Context context, String name) {
        j_2.e(name, "name");
        this.context = context;
        j_2.c(context);
        this.preferences = context.getSharedPreferences(name, 0);
    }

    // Removes the given key, or clears everything when the key is empty
    public final void removeOrClear(String key) {
        j_2.e(key, "key");
        SharedPreferences.Editor edit = key.length() > 0 ? this.preferences.edit().remove(key) : this.preferences.edit().clear();
        edit.apply();
    }
}
