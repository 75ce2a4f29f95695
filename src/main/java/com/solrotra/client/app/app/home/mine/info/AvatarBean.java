/*
 * One avatar choice: its image url, whether only members may pick it, and whether it is the
 * current selection. After construction, only the selection can change, through setSelected.
 */
package com.solrotra.client.app.app.home.mine.info;

/**
 * An avatar of the grid on the avatar page.
 */
public class AvatarBean {
    private String avatarUrl;
    private boolean memberOnly;
    private boolean selected;

    public AvatarBean() {
    }

    public AvatarBean(String avatarUrl, boolean memberOnly, boolean selected) {
        this.avatarUrl = avatarUrl;
        this.memberOnly = memberOnly;
        this.selected = selected;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isMemberOnly() {
        return memberOnly;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
