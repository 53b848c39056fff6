// Stand-in for Baidu map's FavoriteManager: the saved places; none are saved by this app, so the list stays empty.
package com.baidu.mapapi.favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoriteManager {
    private static final FavoriteManager INSTANCE = new FavoriteManager();

    public static FavoriteManager getInstance() {
        return INSTANCE;
    }

    public void init() {}

    public List<FavoritePoiInfo> getAllFavPois() {
        return new ArrayList<>();
    }
}
