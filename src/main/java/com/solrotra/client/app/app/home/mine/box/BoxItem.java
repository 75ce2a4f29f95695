/*
 * Empty serializable row type; MyBoxActivity fills its list with placeholder instances of it.
 */
package com.solrotra.client.app.app.home.mine.box;

import java.io.Serializable;

public class BoxItem implements Serializable{
}
