/*
 * Gives a list of banner items its own class, which GameBannerViewBinder takes as its item type.
 */
package com.solrotra.client.app.app.home.game.banner;

import java.util.ArrayList;

public class GameBannerList extends ArrayList<GameBannerItem> {
}
