/*
 * Binds one side-menu row from a MenuSectionsItemsModel: the name, an HTML icon glyph, selected
 * styling, the survey badge, the description and a section header. Styling branches first on the
 * row's selected flag and then on AppConstants.isTablet. On phones the icon is shown only when the
 * matching icon URL is set. Whether the header shows depends on the section name of the row above,
 * which the caller passes in.
 */
package com.brivodor.vmworld.event.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.vmworld.event.dbmodel.MenuSectionsItemsModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;

public final class MenuItemViewHolder
{

    public RelativeLayout rowBackground;
    public TextView sectionView;
    public TextView nameView;
    public ImageView selectedMarker;
    public TextView descriptionView;
    public TextView badgeView;
    public TextView iconView;

    /**
     * previousPublicationName is the section of the row above, and empty or null for the first
     * row; it alone decides whether this row opens a new section.
     */
    public void bindMenuItem(Context context, String previousPublicationName, MenuSectionsItemsModel menu)
    {
        this.nameView.setText(menu.menuName);

        // icon_code is parsed as HTML, so character entities in it render as their characters in
        // this TextView.
        this.iconView.setText(Html.fromHtml(menu.icon_code));

        if (menu.isRowSelected) {

            this.rowBackground.setBackgroundResource(R.drawable.gradiant_menu);
            this.selectedMarker.setVisibility(View.VISIBLE);


            // On tablets a selected row is marked by white name, description and icon, so the
            // marker made visible just above is hidden again.
            if (AppConstants.isTablet) {

                this.nameView.setTextColor(context.getResources().getColor(R.color.white));
                this.descriptionView.setTextColor(context.getResources().getColor(R.color.white));
                this.selectedMarker.setVisibility(View.GONE);

                this.iconView.setTextColor(Color.WHITE);
                this.iconView.setVisibility(View.VISIBLE);
            } else {

                // On phones the text colours are left as they are, and the icon shows only when
                // the selected-state icon URL is non-empty.
                if(!TextUtils.isEmpty(menu.menu_selected_icon_url)){

                    this.iconView.setVisibility(View.VISIBLE);
                } else {

                    this.iconView.setVisibility(View.GONE);
                }
            }
        } else {

            // Unselected tablet rows set the left_menu_name_text colour on the name, description
            // and icon, so a view previously bound as selected loses its white text.
            if (AppConstants.isTablet) {

                this.nameView.setTextColor(context.getResources().getColor(R.color.left_menu_name_text));
                this.descriptionView.setTextColor(context.getResources().getColor(R.color.left_menu_name_text));
                this.selectedMarker.setVisibility(View.GONE);

                this.iconView.setTextColor(context.getResources().getColor(R.color.left_menu_name_text));
                this.iconView.setVisibility(View.VISIBLE);
            } else {

                // Unselected phone rows decide the icon from menu_icon_url rather than from the
                // selected-state URL.
                if(!TextUtils.isEmpty(menu.menu_icon_url)){

                    this.iconView.setVisibility(View.VISIBLE);
                } else {

                    this.iconView.setVisibility(View.GONE);
                }
            }

            this.rowBackground.setBackgroundResource(context.getResources().getColor(R.color.transparent));
            this.selectedMarker.setVisibility(View.GONE);
        }

        // The badge shows only for the survey link (matched ignoring case) with a positive
        // new-survey count; for example, a count of 3 reads "3 NEW". Otherwise it is hidden, so an
        // earlier badge does not stay.
        if (menu.link != null && menu.link.equalsIgnoreCase("vmwareapp://leftmenu/survey") && AppPreferences.getNewSurveyCount(context) > 0) {
            this.badgeView.setText(AppPreferences.getNewSurveyCount(context) + " NEW");
            this.badgeView.setVisibility(View.VISIBLE);
        } else {
            this.badgeView.setVisibility(View.GONE);
        }

        // A null or whitespace-only description hides the view.
        if (menu.descr == null || menu.descr.trim().length() <= 0) {
            this.descriptionView.setVisibility(View.GONE);
        } else {
            this.descriptionView.setText(menu.descr);
            this.descriptionView.setVisibility(View.VISIBLE);
        }

        String currentPublicationName = menu.section_name;
        // If previousPublicationName is empty means it is first item.
        if (TextUtils.isEmpty(previousPublicationName)) {

            // For the first row, the header is hidden when the section name is null, or equals
            // LeftFirstMenuBlanck after trimming, ignoring case.
            if (currentPublicationName == null || currentPublicationName.trim().equalsIgnoreCase("LeftFirstMenuBlanck")) {
                this.sectionView.setVisibility(View.GONE);
            } else {
                this.sectionView.setVisibility(View.VISIBLE);
                this.sectionView.setText(currentPublicationName);
            }
        } else {
            // Section is different from previous item.
            if (currentPublicationName != null && !currentPublicationName.equalsIgnoreCase(previousPublicationName)) {
                this.sectionView.setVisibility(View.VISIBLE);
                this.sectionView.setText(currentPublicationName);
            } else {
                // A null name, or the same section as the row above ignoring case, hides the
                // header; for example, previous "Agenda" and current "agenda" show no header.
                this.sectionView.setVisibility(View.GONE);
            }
        }
    }
}
