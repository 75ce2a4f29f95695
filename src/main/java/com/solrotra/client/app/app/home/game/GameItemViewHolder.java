/*
 * Abstract RecyclerView holder for game list rows: bind stores the adapter position and grid span
 * index in public fields, and subclasses supply reset, error display and status-tagged progress,
 * speed and size updates.
 */
package com.solrotra.client.app.app.home.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class GameItemViewHolder extends RecyclerView.ViewHolder {
    
    public int spanIndex;
    public int position;

    public GameItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Subclasses that override this should call super so both fields stay current.
     */
    public void bind(int position, int spanIndex) {
        this.spanIndex = spanIndex;
        this.position = position;
    }

    public abstract void reset();

    public abstract void showError(String error);

    public abstract void updateProgress(int status, long current, long total);

    public abstract void updateSpeed(int status, long speed, long total);

    public abstract void updateSize(int status, long current, long total);
}
