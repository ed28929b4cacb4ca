/*
 * Shows the cached history of certificate lookups as a list where each entry can be swiped away
 * and the removal undone. onResume reloads two index-aligned lists, the details and their
 * timestamps, from the cache manager and builds a new adapter over them. A swipe removes the same
 * index from both lists and shows a snackbar. Undo puts the entry back. Any dismissal of the
 * snackbar other than a manual one writes the current lists back to the cache. onPause stores the
 * lists itself when a snackbar is still pending, then dismisses it manually.
 */
package com.brimenia.certverification.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.brimenia.certverification.BaseApplication;
import com.brimenia.certverification.R;
import com.brimenia.certverification.adapters.HistoryAdapter;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;

import cache.CacheManager;

import divider.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment
{
    private CacheManager cacheManager;
    /**
     * Snapshot loaded in onResume; the undo-all branch restores from it, so it reflects the cache
     * as of the last resume rather than any removals stored since.
     */
    private LorviFenDetailsHistory certHistory;
    private HistoryAdapter adapter;

    /**
     * Index i of list and index i of timestampList describe the same entry; every removal and
     * reinsertion touches both at one position to keep that pairing.
     */
    private List<CertDetails> list;
    private List<String> timestampList;

    private TextView noHistory;
    private RecyclerView historyList;
    /**
     * Most recent snackbar only; onPause checks it to decide whether unsaved removals exist.
     */
    private Snackbar snackbar;

    /**
     * Masks out the size bits of screenLayout; because the size constants are ordered, both LARGE
     * and XLARGE screens count as tablets.
     */
    public static boolean isTablet(Context context)
    {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A non-null item makes undo reinsert that single entry and its timestamp at pos. A null item
     * selects the "all" message, and undo then reloads both lists wholesale from certHistory.
     */
    private void showSnackbar(final int pos, final CertDetails item, final String timestamp)
    {
        View baseView = getActivity().findViewById(android.R.id.content);
        int message = item == null ? R.string.snackbar_text_all : R.string.snackbar_text_one;
        snackbar = Snackbar.make(baseView, message, Snackbar.LENGTH_SHORT);
        snackbar.setAction(R.string.snackbar_button, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (item != null)
                {
                    // Inserting at the same pos in both lists restores the entry at its old row
                    // and keeps the two lists aligned.
                    list.add(pos, item);
                    timestampList.add(pos, timestamp);
                    adapter.notifyItemInserted(pos);
                }
                else
                {
                    list.clear();
                    // Everything removed since the last onResume comes back, not just the latest
                    // removal.
                    list.addAll(certHistory.getHistory());
                    timestampList.clear();
                    timestampList.addAll(certHistory.getTimestamps());
                    adapter.notifyDataSetChanged();
                }

                // Undo only ever adds entries, so it only needs to hide the empty text, never show
                // it.
                if (!list.isEmpty())
                {
                    noHistory.setVisibility(View.GONE);
                }
            }
        });
        snackbar.show();

        snackbar.addCallback(new Snackbar.Callback()
        {
            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                super.onDismissed(snackbar, event);
                // Undo stores too, as a new snackbar's dismissal may have stored the removal it
                // takes back. Any dismissal but the manual one of onPause (saved there), such as a
                // timeout, a swipe or a new snackbar, persists the current lists.
                if (event != DISMISS_EVENT_MANUAL)
                {
                    // getString needs an attached fragment, and the dismissal can arrive after the
                    // fragment has left its activity; in that case nothing is stored.
                    if (isAdded())
                    {
                        LorviFenDetailsHistory tmpCertHistory = new LorviFenDetailsHistory(list, timestampList);
                        cacheManager.put(getString(R.string.cert_history_name), tmpCertHistory, LorviFenDetailsHistory.class);
                    }

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registers this fragment as contributing to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView;

        // Picks the tablet or phone layout; both must contain the noHistory and cardList views
        // used below.
        boolean isTablet = isTablet(getContext());

        if (isTablet)
        {
            rootView = inflater.inflate(R.layout.fragment_history_tablet, container, false);
        }
        else
        {
            rootView = inflater.inflate(R.layout.fragment_history_phone, container, false);
        }

        noHistory = (TextView) rootView.findViewById(R.id.noHistory);

        historyList = (RecyclerView) rootView.findViewById(R.id.cardList);
        RecyclerView.ItemDecoration itemDecoration = new ListDividerDecoration.Builder(getActivity()).build();
        historyList.addItemDecoration(itemDecoration);
        historyList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyList.setLayoutManager(layoutManager);

        // Fetched here so it is ready before onResume, which runs after view creation and reads
        // the cache.
        cacheManager = BaseApplication.getCacheManager();

        // Drag directions are 0 and onMove returns false, so rows can only be swiped, in either
        // horizontal direction.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT)
        {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
            {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
            {
                // Both removals use the same adapter position, so the detail and its timestamp
                // leave together; the removed values are kept for undo.
                CertDetails tmpItem = list.remove(viewHolder.getAdapterPosition());
                String tmpTimestampItem = timestampList.remove(viewHolder.getAdapterPosition());

                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                // The row's position is passed as the place where undo should reinsert the entry.
                showSnackbar(viewHolder.getLayoutPosition(), tmpItem, tmpTimestampItem);

                if (list.isEmpty())
                {
                    noHistory.setVisibility(View.VISIBLE);
                }
            }
        };

        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(historyList);

        return rootView;
    }

    @Override
    public void onPause()
    {
        // Dismissing here counts as manual, and the snackbar callback skips manual dismissals, so
        // the pending removal must be stored before dismiss.
        if (snackbar != null && snackbar.isShownOrQueued())
        {
            LorviFenDetailsHistory tmpCertHistory = new LorviFenDetailsHistory(list, timestampList);
            cacheManager.put(getString(R.string.cert_history_name), tmpCertHistory, LorviFenDetailsHistory.class);
            snackbar.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Fresh lists on every resume, so the adapter built below never shares lists with one from
        // an earlier resume.
        list = new ArrayList<>();
        timestampList = new ArrayList<>();

        certHistory = (LorviFenDetailsHistory) cacheManager.get(getString(R.string.cert_history_name), LorviFenDetailsHistory.class).getValue();

        // When nothing is cached, the lists stay empty and the no-history text is shown.
        if (certHistory != null && timestampList != null)
        {
            list.addAll(certHistory.getHistory());
            timestampList.addAll(certHistory.getTimestamps());
        }

        if (!list.isEmpty())
        {
            noHistory.setVisibility(View.GONE);
        }
        else
        {
            noHistory.setVisibility(View.VISIBLE);
        }

        // The adapter receives the same list objects this fragment changes, which is why the
        // notify calls in the swipe and undo handlers are enough to refresh the rows.
        adapter = new HistoryAdapter(list, timestampList, getContext(), getActivity());
        adapter.setOnListClearedListener(new com.brimenia.certverification.interfaces.OnListClearedListener()
        {
            @Override
            public void onListCleared(boolean emptyListAfterUpdate)
            {
                // The empty text is shown only when the adapter reports an empty result and this
                // fragment's list really is empty; otherwise it stays hidden.
                if (emptyListAfterUpdate && list.isEmpty())
                {
                    noHistory.setVisibility(View.VISIBLE);
                }
                else
                {
                    noHistory.setVisibility(View.GONE);
                }
            }
        });
        historyList.setAdapter(adapter);
    }
}
