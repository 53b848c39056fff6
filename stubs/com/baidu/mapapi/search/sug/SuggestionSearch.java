// Stand-in for Baidu's SuggestionSearch, a place-suggestion server: with no server it suggests the keyword itself in
// the given city (no point), on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) {
        listener = l;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult r = new SuggestionResult();
        if (option.keyword != null && !option.keyword.isEmpty()) {
            SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
            s.uid = "";
            s.key = option.keyword;
            s.address = "";
            s.city = option.city == null ? "" : option.city;
            r.suggestions.add(s);
        }
        main.post(() -> { if (listener != null) listener.onGetSuggestionResult(r); });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
