package com.brimenia.certverification.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.brimenia.certverification.BaseApplication;
import com.brimenia.certverification.R;
import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.interfaces.OnListClearedListener;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;

import cache.CacheManager;

import java.util.List;

/**
 * Adapter for displaying the viewed coin certs
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Parallel to certHistory: index i of both lists describes the same entry. Both are changed
     * together on remove and undo.
     */
    private List<String> timestampHistory;
    private List<CertDetails> certHistory;
    /**
     * Starts at -1, meaning no position.
     */
    private int lastPosition = -1;
    private Context context;
    private Activity activity;
    private CacheManager cacheManager;
    private OnListClearedListener listCleared;


    /**
     * History data layout - shows coin name [date mint mark, denomination, grade], cert number, and timestamp of first viewing
     * Also shows remove cert from history button.  Clicking the card shows the cert.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView title, cert, dateViewed;
        protected ImageView remove;
        protected CardView container;

        public HistoryViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            cert = (TextView) view.findViewById(R.id.cert);
            dateViewed = (TextView) view.findViewById(R.id.timestamp);
            remove = (ImageView) view.findViewById(R.id.remove);
            container = (CardView) view.findViewById(R.id.card_view);
            container.setOnClickListener(this);
            remove.setOnClickListener(view1 -> {
                // The adapter position is used so removal targets the item's current index after
                // earlier removals.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                CertDetails certDetails = certHistory.remove(adapterPosition);
                String timestamp = timestampHistory.remove(adapterPosition);
                // The removal is only in memory. It is persisted when the snackbar is dismissed
                // without undo.
                notifyItemRemoved(adapterPosition);
                if(certHistory.isEmpty()) {
                    // Tells the owner the list is now empty, for example to show an empty state.
                    listCleared.onListCleared(true);
                }
                showSnackbar(adapterPosition, certDetails, timestamp);
            });
        }

        @Override
        public void onClick(View view) {
            // Opens the cert for the tapped entry, passing only its cert number.
            Helpers.showCertIntent(activity, certHistory.get(getLayoutPosition()).getCertInfo().getCertNo(), "", "", null, null);
        }
    }

    /**
     * Adapter for history recycler view
     * @param certs list of certs for filling out the layout data
     * @param tsHistory list of timestamps
     * @param context context for string resources
     * @param activity activity context
     */
    public HistoryAdapter(List<CertDetails> certs, List<String> tsHistory, Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        // The lists are kept by reference, so removals and undo here change the caller's lists.
        certHistory = certs;
        this.timestampHistory = tsHistory;

        cacheManager = BaseApplication.getCacheManager();


    }

    /**
     * Convenience function to show a snackbar with the removed cert.  Action = undo
     * @param position position of the removed cert to aid in updating the recyclerview
     * @param cert removed cert
     * @param timestamp timestamp of removed cert
     */
    private void showSnackbar(int position, CertDetails cert, String timestamp) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.snackbar_text_one, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.snackbar_button, view -> {
            // Undo puts both entries back at their old index, keeping the two lists aligned.
            certHistory.add(position, cert);
            timestampHistory.add(position, timestamp);
            // Tells the owner the list is no longer empty.
            listCleared.onListCleared(false);
            notifyItemInserted(position);
        });
        snackbar.show();
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // Undo (DISMISS_EVENT_ACTION) stores too, with the entry back, as a consecutive
                // dismissal may have stored its removal
                if (event == DISMISS_EVENT_SWIPE || event == DISMISS_EVENT_CONSECUTIVE || event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_ACTION) {
                    LorviFenDetailsHistory history = new LorviFenDetailsHistory(certHistory, timestampHistory);
                    cacheManager.write(context.getString(R.string.cert_history_name), history, LorviFenDetailsHistory.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return certHistory.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder historyHolder, int i) {
        Log.d(TAG, "In onBindViewHolder()");

        // Currency items show the grade description, and other items show the display grade.
        historyHolder.title.setText((certHistory.get(i).getCertInfo().getDateMintmark() + " " +
                certHistory.get(i).getCertInfo().getDenomination() + " " +
                (certHistory.get(i).getCertInfo().isCurrency() ? certHistory.get(i).getCertInfo().getGradeDesc() : certHistory.get(i).getCertInfo().getDisplayGrade())));
        historyHolder.cert.setText(context.getString(R.string.certification_number) + certHistory.get(i).getCertInfo().getCertNo());
        // Relies on timestampHistory having at least as many entries as certHistory.
        historyHolder.dateViewed.setText(context.getString(R.string.first_viewed_text) + timestampHistory.get(i));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_list_card, viewGroup, false);
        return new HistoryViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(HistoryViewHolder historyHolder) {
        super.onViewDetachedFromWindow(historyHolder);
    }

    public void setOnListClearedListener(OnListClearedListener onListClearedListener) {
        listCleared = onListClearedListener;
    }

    private static final String TAG = "HistoryAdapter";
}
