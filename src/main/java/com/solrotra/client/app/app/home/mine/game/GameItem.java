/*
 * Serializable model with no fields, used as the row type of both game lists.
 */
package com.solrotra.client.app.app.home.mine.game;

import java.io.Serializable;

/**
 * 游戏
 */
public class GameItem implements Serializable {

    public GameItem() {

    }

}
