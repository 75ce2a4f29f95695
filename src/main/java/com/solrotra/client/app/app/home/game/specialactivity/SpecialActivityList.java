/*
 * A plain ArrayList of SpecialActivityItemBean with no added members, which gives the activity
 * list its own type.
 */
package com.solrotra.client.app.app.home.game.specialactivity;

import java.util.ArrayList;

public class SpecialActivityList extends ArrayList<SpecialActivityItemBean> {
}
