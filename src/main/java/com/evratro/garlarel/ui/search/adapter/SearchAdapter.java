/*
 * Shows autocomplete suggestion strings in item_search rows, and tapping a row passes that exact
 * string to KeyWordImpl. Reads of mData are guarded or wrapped in try blocks, so a null list gives
 * zero rows instead of an exception.
 */
package com.evratro.garlarel.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.search.imp.KeyWordImpl;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    private List<String> mData;
    private Context context;
    private KeyWordImpl keyWordImpl;

    public SearchAdapter(List<String> mData, Context context, KeyWordImpl keyWordImpl) {
        this.mData = mData;
        this.context = context;
        this.keyWordImpl = keyWordImpl;
    }

    @Override
    public SearchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new SearchAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Any exception while binding is swallowed, leaving the row with whatever it showed
        // before.
        try {
            if (mData != null) {
                // Skips positions past the end of the list, so a recycled row keeps its old text
                // in that case.
                if (mData.size() > position) {
                    holder.content_tv.setText(mData.get(position));
                    holder.search_item_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The string is read at tap time, so it reflects the list's
                                // contents at the moment of the click.
                                keyWordImpl.keyWord(mData.get(position));
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            // When mData is null, the NullPointerException is caught and the method falls through
            // to return 0.
            return mData.size();
        } catch (Exception e) {
        }
        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content_tv;
        LinearLayout search_item_lay;

        public MyViewHolder(@NonNull View view) {
            super(view);
            {
                content_tv = view.findViewById(R.id.content_tv);
                search_item_lay = (LinearLayout) view.findViewById(R.id.search_item_lay);
            }
        }
    }
}
