// Stand-in for the Flutter embedding's spell-check plugin: asks the platform's spell checker
// service for suggestions on a text and replies with them, as {startIndex, endIndex, suggestions}.
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class g_2 implements SpellCheckerSession.SpellCheckerSessionListener {
    private final Context context;
    private SpellCheckerSession session;
    private Q3.s_2 result;

    public g_2(Context context) {
        this.context = context;
    }

    /**
     * A new check starts even while another is pending and replaces the stored result; Flutter's
     * spell-check plugin answers such a second call with an error instead.
     */
    public void a(String locale, String text, Q3.s_2 result) {
        TextServicesManager manager = context.getSystemService(TextServicesManager.class);
        session = manager.newSpellCheckerSession(null, S3.a_2.a(locale), this, true);
        if (session == null) {
            result.error("error", "No spell checker service", null);
            return;
        }
        this.result = result;
        session.getSentenceSuggestions(new TextInfo[] {new TextInfo(text)}, 5);
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] sentences) {
        ArrayList<HashMap<String, Object>> spans = new ArrayList<>();
        for (SentenceSuggestionsInfo sentence : sentences) {
            for (int i = 0; i < sentence.getSuggestionsCount(); i++) {
                SuggestionsInfo info = sentence.getSuggestionsInfoAt(i);
                ArrayList<String> suggestions = new ArrayList<>();
                for (int k = 0; k < info.getSuggestionsCount(); k++) {
                    suggestions.add(info.getSuggestionAt(k));
                }
                if (!suggestions.isEmpty()) {
                    HashMap<String, Object> span = new HashMap<>();
                    span.put("startIndex", sentence.getOffsetAt(i));
                    span.put("endIndex", sentence.getOffsetAt(i) + sentence.getLengthAt(i) - 1);
                    span.put("suggestions", suggestions);
                    spans.add(span);
                }
            }
        }
        session.close();
        result.success(spans);
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
    }
}
