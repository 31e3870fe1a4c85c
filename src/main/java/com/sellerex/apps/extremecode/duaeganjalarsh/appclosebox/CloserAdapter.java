/*
 * Binds CloserModel entries to rows of the closer_items layout for a ListView, reusing recycled
 * row views through a ViewHolder kept in each row's tag. Each bound row shows the entry's name,
 * link and icon, and a tap on its row container starts a view intent on that link through the
 * stored activity.
 */
package com.sellerex.apps.extremecode.duaeganjalarsh.appclosebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.sellerex.apps.extremecode.duaeganjalarsh.R;
import com.vstechlab.easyfonts.EasyFonts;

import java.util.ArrayList;

/**
 * Adapter listing the apps shown in the close dialog.
 */

public class CloserAdapter extends ArrayAdapter<CloserModel> {

    /**
     * Used for loading typefaces and for starting the view intent, apart from the context handed
     * to super.
     */
    private Activity activity;

    /**
     * Caches a row's child views so a recycled row skips findViewById; one instance is stored as
     * each row view's tag.
     */
    private static class ViewHolder {
        TextView appNameText;
        TextView appDownloadText;
        ImageView appDrawableIcon;
        MaterialRippleLayout appDetailsRow;
        private TextView applinkText;
    }

    public CloserAdapter(Context context, ArrayList<CloserModel> data, Activity activity) {
        super(context, R.layout.closer_items, data);
        this.activity = activity;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // View lookup cache
        final ViewHolder viewHolder;
        // A null convertView means no row is free for reuse, so a new one is inflated with
        // attachToRoot false, because the ListView adds the row itself.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.closer_items, parent, false);
            viewHolder.appNameText = convertView.findViewById(R.id.appNameText);
            viewHolder.appDrawableIcon = convertView.findViewById(R.id.appDrawableIcon);
            viewHolder.appDownloadText = convertView.findViewById(R.id.appDownloadText);
            viewHolder.applinkText = convertView.findViewById(R.id.applinktext);
            viewHolder.appDetailsRow = convertView.findViewById(R.id.appDetailsRow);
            convertView.setTag(viewHolder);
        } else {
            // Every recycled row was built by the branch above, so its tag is always a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Get the data item for this position
        final CloserModel model = getItem(position);

        viewHolder.appNameText.setText(model.appName);
        viewHolder.appNameText.setTypeface(EasyFonts.robotoLight(activity));
        // Only the typeface is set on the download label; its text comes from the layout.
        viewHolder.appDownloadText.setTypeface(EasyFonts.robotoLight(activity));
        viewHolder.applinkText.setText(model.appLink);
        viewHolder.appDrawableIcon.setImageResource(model.icon);

        // The listener is replaced on every bind, so a recycled row opens the link of the model it
        // now shows, captured through the final local.
        viewHolder.appDetailsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(model.appLink)));
            }
        });



        return convertView;
    }
}
