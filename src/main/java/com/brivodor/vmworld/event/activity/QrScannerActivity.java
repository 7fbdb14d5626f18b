package com.brivodor.vmworld.event.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.brivodor.vmworld.event.dbmodel.QRCodeModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.fragment.QrDialogFragment;
import com.brivodor.vmworld.event.fragment.QrDialogListener;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

/**
 * Stand-in for the camera QR scanner: the camera is a device, so this plain screen takes the text
 * a scan would decode from a field instead. A code found in the qr_codes table is added to the
 * user's activity (addToMyActivity, whose callback shows the result), then the dialog offers to
 * scan again or to close. An unknown code shows the QR error message.
 */
public class QrScannerActivity extends FragmentActivity implements QrDialogListener {
	private EditText codeEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_scanner);
		codeEditText = (EditText) findViewById(R.id.qrCodeEditText);
		((ImageView) findViewById(R.id.qrCloseImageView)).setOnClickListener(new QrScannerCloseListener(this));
		((Button) findViewById(R.id.qrScanButton)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onCodeScanned(codeEditText.getText().toString().trim());
			}
		});
	}

	/** What a decoded scan does with its text. */
	final void onCodeScanned(String code) {
		List<QRCodeModel> codes = TextUtils.isEmpty(code) ? null : QueryOrm.getInstance(this).getValidQRCode(code);
		if (codes == null || codes.isEmpty()) {
			Toast.makeText(this, getString(R.string.qrcode_error_text), Toast.LENGTH_SHORT).show();
			return;
		}
		// my_activity rows of type qr hold the code itself as activity_id.
		QueryOrm.getInstance(this).addToMyActivity(this, new String[] { codes.get(0).code }, null, null);
		new QrDialogFragment().show(getSupportFragmentManager(), "qrDialog");
	}

	/** OK: done scanning. */
	@Override
	public void onQrConfirmed() {
		finish();
	}

	/** The dialog closed ("Scan again"): ready for the next code. */
	@Override
	public void onQrDismissed() {
		if (codeEditText != null) {
			codeEditText.setText("");
		}
	}
}
