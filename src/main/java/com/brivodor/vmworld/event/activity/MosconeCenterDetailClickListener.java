/*
 * Click handler shared by the views of the center detail screen, choosing an action by view id.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;

final class MosconeCenterDetailClickListener implements View.OnClickListener {
    final UIMosconeCenterDetail detail;

    MosconeCenterDetailClickListener(UIMosconeCenterDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        // The back button and the bottom image both close the screen. The main image opens
        // UIImagePreview with the detail's image URL and center name as extras. Any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.back_btn:
                detail.finish();
                break;
            case R.id.bottomImageView:
                detail.finish();
                break;
            case R.id.mosconeImageView:
                Intent imageIntent = new Intent(detail.context, UIImagePreview.class);
                imageIntent.putExtra("url", detail.imageUrlValue);
                imageIntent.putExtra("mosconeCenterName", detail.centerName);
                detail.startActivity(imageIntent);
                break;
        }
    }
}
