/*
 * A plain ArrayList of LatestNewsBean with no added members, which gives the news list its own
 * type.
 */
package com.solrotra.client.app.app.home.game.lastestnews;

import java.util.ArrayList;

public class LatestNewsList extends ArrayList<LatestNewsBean> {
}
