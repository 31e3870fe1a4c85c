/*
 * Feeds a RecyclerView one image row per AyatModel. Each row inflates ayat_items, and binding sets
 * the model's drawable id on that row's ImageView. The list is kept by reference, not copied, so
 * the caller's later changes appear only after the caller notifies the adapter.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.adapterbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.sellerex.apps.extremecode.duaeganjalarsh.modelbox.AyatModel;

import java.util.ArrayList;

/**
 * Shows each page of the reader as one image.
 */
public class AyatAdapter extends RecyclerView.Adapter<AyatAdapter.MyViewHolder> {

    /**
     * Held exactly as passed in; its size is the item count, and a null list would fail on the
     * first getItemCount.
     */
    private ArrayList<AyatModel> ayatModelsList;
    private Context context;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ayatImage;

        MyViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row does not search the view tree
            // again.
            ayatImage = view.findViewById(R.id.ayatImage);
        }
    }

    public AyatAdapter(ArrayList<AyatModel> ayatModelsList, Context context) {
        this.ayatModelsList = ayatModelsList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // while RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.ayat_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes the list directly; a position past the end throws
        // IndexOutOfBoundsException.
        holder.ayatImage.setImageResource(ayatModelsList.get(position).getAyatImage());
    }

    @Override
    public int getItemCount() {
        return ayatModelsList.size();
    }
}
