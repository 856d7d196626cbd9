/*
 * Callback handing over an adapter of NewMenuViewHolder rows so tabs can be set from it.
 */
package com.ixravel.bk.newmenu;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.bk.newmenu.viewholders.NewMenuViewHolder;

public interface NewMenuTabListener {
    void setTabs(RecyclerView.Adapter<NewMenuViewHolder> adapter);
}
