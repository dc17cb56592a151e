/*
 * Fills a spinner with TypeModel entries and draws each one as a spinner_row with an image and a
 * name. getView and getDropDownView both go through initView, so the closed spinner and its open
 * list show the same row.
 */
package com.welravia.hrmanagementapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.profile.TypeModel;

import java.util.ArrayList;

public class TypeAdapter extends ArrayAdapter<TypeModel>
{
    Context context;
    ArrayList<TypeModel> arrayList;

    public TypeAdapter(Context context, ArrayList<TypeModel> typeModelArrayList)
    {
        // 0 is passed as the layout resource because initView inflates spinner_row itself. Both
        // view methods are overridden, so ArrayAdapter's own view creation never runs.
        super(context, 0,typeModelArrayList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent)
    {

        // A recycled row is reused as it is, and only a null convertView is inflated. The parent
        // is passed for layout params, but the row is not attached to it.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.spinner_row, parent, false);
        }

        ImageView imageViewType = convertView.findViewById(R.id.spinner_img);
        TextView textViewName = convertView.findViewById(R.id.spinner_name);

        TypeModel currentItem = getItem(position);

        // A null item leaves the row showing whatever a recycled view last held.
        if (currentItem != null)
        {
            imageViewType.setImageResource(currentItem.getImage());
            textViewName.setText(currentItem.getType());
        }

        return convertView;
    }
}
