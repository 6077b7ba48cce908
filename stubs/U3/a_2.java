// Stand-in for the Flutter embedding's process-text plugin: lists the activities that handle
// ACTION_PROCESS_TEXT and runs one on a text, replying with the text it returns.
package U3;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

public final class a_2 {
    private final Activity activity;
    private final HashMap<Integer, Q3.s_2> pending = new HashMap<>();
    private int nextRequestCode = 1;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    private List<ResolveInfo> activities() {
        return activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0);
    }

    /** Activity name to label. */
    public HashMap b() {
        PackageManager packageManager = activity.getPackageManager();
        HashMap<String, String> actions = new HashMap<>();
        for (ResolveInfo info : activities()) {
            actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
        }
        return actions;
    }

    public void a(String id, String text, boolean readOnly, Q3.s_2 result) {
        for (ResolveInfo info : activities()) {
            if (info.activityInfo.name.equals(id)) {
                int requestCode = nextRequestCode++;
                pending.put(requestCode, result);
                Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setClassName(info.activityInfo.packageName, id)
                        .setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly);
                activity.startActivityForResult(intent, requestCode);
                return;
            }
        }
        // An unknown activity id throws here; Flutter's process-text plugin answers the call with
        // an error reply instead.
        throw new IllegalStateException("Text processing activity not found: " + id);
    }

    /** Replies to the call that started the activity: the processed text, or null. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Q3.s_2 result = pending.remove(requestCode);
        if (result != null) {
            result.success(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
        }
    }
}
