package com.ixravel.bk.newmenu.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravel.bk.R;
import com.ixravel.bk.base.BaseFragment;
import com.ixravel.bk.newhome.MenuContract;
import com.ixravel.bk.newmenu.NewMenuTabListener;
import com.ixravel.bk.newmenu.adapters.NewMenuRecyclerViewAdapter;
import com.ixravel.solosdk.api.models.objects.MenuCategory;

/**
 * One page of the tabbed menu: the items of the category at this page's position, read from the
 * menu presenter that NewMenuFragment shares with every page.
 */
public class MenuItemsFragment extends BaseFragment {
    private static final String ARG_POSITION = "position";

    @BindView(R.id.menu_items_list)
    RecyclerView listItems;

    private Context context;
    private int position;
    private MenuContract.Presenter menuPresenter;
    private NewMenuTabListener listener;
    private NewMenuRecyclerViewAdapter adapter;

    public MenuItemsFragment() {
    }

    /**
     * Hands this page its category position, the shared presenter and the tab listener. The pager
     * builds the page with the no-argument constructor and then calls this on it, so it fills
     * this instance and returns it.
     */
    public MenuItemsFragment newInstance(Context context, int position, MenuContract.Presenter presenter, NewMenuTabListener listener) {
        this.context = context;
        this.position = position;
        this.menuPresenter = presenter;
        this.listener = listener;
        // The position is also kept as an argument, so a page the pager restores from saved state
        // still knows which category it shows.
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION, position);
        }
        // A page restored by the pager's state has lost the listener it was given; it is taken
        // back from the menu fragment that hosts the pager.
        Fragment parent = getParentFragment();
        if (listener == null && parent instanceof NewMenuTabListener) {
            listener = (NewMenuTabListener) parent;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_items, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (context == null) {
            context = requireActivity();
        }
        listItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Without a presenter (a page restored from saved state) the page stays empty until the
        // pager builds it again with newInstance.
        if (menuPresenter != null && position < menuPresenter.getMenuCategoriesCount()) {
            MenuCategory menuCategory = menuPresenter.getMenuCategoryByPosition(position);
            adapter = new NewMenuRecyclerViewAdapter(context, position, menuCategory, menuPresenter);
            listItems.setAdapter(adapter);
            // Registered with the menu fragment, so a favourite change there refreshes this page
            // too.
            if (listener != null) {
                listener.setTabs(adapter);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    /**
     * Rebinds the page to the category the presenter now holds at this position.
     */
    @Override
    public void update() {
        if (adapter != null && menuPresenter != null && position < menuPresenter.getMenuCategoriesCount()) {
            adapter.updateMenuCategory(menuPresenter.getMenuCategoryByPosition(position));
        }
    }
}
