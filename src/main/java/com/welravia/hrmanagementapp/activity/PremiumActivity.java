/*
 * Shows a list of PremiumModel items fed by PremiumViewModel's LiveData, plus four cards and a
 * back image. The payment card opens an email dialog and the payment-success card opens a
 * signature dialog. Confirming either one dismisses it and opens paymentSuccessDialog with a
 * string resource as its message, while their cancel controls only dismiss. All three dialogs drop
 * the title bar, use a transparent window background and stretch to fill the screen. The view
 * model must exist before initViews runs, since initViews observes its LiveData.
 */
package com.welravia.hrmanagementapp.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.adapter.PremiumAdapter;
import com.welravia.hrmanagementapp.dashboard.ui.premiumversion.PremiumViewModel;
import com.welravia.hrmanagementapp.databinding.FragmentPremiumBinding;
import com.welravia.hrmanagementapp.model.PremiumModel;

import java.util.List;

public class PremiumActivity extends AppCompatActivity {

    CardView crd_viewreciept, crd_xml, crd_payment, crd_paysuccess;
    ImageView imageBack;
    private PremiumViewModel premiumViewModel;
    Fragment fragment = null;
    private FragmentPremiumBinding binding;
    private RecyclerView rv_premium;
    private PremiumAdapter premiumAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_premium);

        // ViewModelProvider scoped to this activity returns the same PremiumViewModel instance
        // across configuration changes such as rotation.
        premiumViewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        // The observer registered inside initViews uses premiumAdapter, which is only created on
        // the next lines; this works because LiveData delivers values only once the activity is at
        // least started, which happens after onCreate returns.
        initViews();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        premiumAdapter = new PremiumAdapter();

        rv_premium.setLayoutManager(linearLayoutManager);
        rv_premium.setAdapter(premiumAdapter);

        crd_viewreciept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        crd_xml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        crd_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

             emailDialog();

            }
        });

        crd_paysuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            signatureDialog();

            }
        });

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only finishes this activity, so the previous screen on the back stack shows
                // again.
                PremiumActivity.this.finish();
            }
        });


    }

    private void initViews() {
        rv_premium = findViewById(R.id.rv_premium);
        imageBack = findViewById(R.id.imageBack);
        crd_viewreciept = findViewById(R.id.crd_viewreciept);
        crd_xml = findViewById(R.id.crd_xml);
        crd_payment = findViewById(R.id.crd_payment);
        crd_paysuccess = findViewById(R.id.crd_paysuccess);

        if (premiumViewModel != null) {
            premiumViewModel.setupMonthList();
        }

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // each change hands the list to the adapter and redraws every row.
        premiumViewModel.getrequestMutableLiveData().observe(PremiumActivity.this, new Observer<List<PremiumModel>>() {
            @Override
            public void onChanged(@Nullable List<PremiumModel> premiumModels) {
                // Logs the whole list as JSON at error level on every change.
                Log.e("check value","do list "+new Gson().toJson(premiumModels));
                premiumAdapter.addRequestData(premiumModels);
                premiumAdapter.notifyDataSetChanged();
            }
        });
    }


    public void emailDialog() {
        final Dialog dialog = new Dialog(PremiumActivity.this);

        // requestWindowFeature must come before setContentView, otherwise Android throws; the same
        // order is kept in all three dialogs.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable lets the back key close the dialog as well as the cancel icon.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.email_dialog);

        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawn shapes show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Copies the window's current attributes, then overrides only width and height to
        // MATCH_PARENT, so the dialog fills the screen while keeping its other settings.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        Button btnSend = dialog.findViewById(R.id.btnSend);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The email dialog is dismissed first so the success dialog does not stack on top
                // of it.
                dialog.dismiss();
                String msg = getString(R.string.enviado);
                paymentSuccessDialog(msg);

            }
        });

        dialog.show();
    }


    public void signatureDialog() {
        // Unlike the other two dialogs, this one is built with R.style.Theme_Dialog.
        final Dialog dialog = new Dialog(PremiumActivity.this,R.style.Theme_Dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.signature_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        Button btnErase = dialog.findViewById(R.id.btnErase);
        Button btnSign = dialog.findViewById(R.id.btnSign);


        // The erase button only closes the dialog; nothing is cleared or kept.
        btnErase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Signing follows the same path as sending the email: dismiss, then show the success
        // dialog with the signed message.
        btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String msg = getString(R.string.se_ha_firmado);
                paymentSuccessDialog(msg);
            }
        });

        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Shared confirmation dialog for both flows; msg is placed in tv_msg, and both the cancel icon
     * and the understood button just dismiss it.
     */
    public void paymentSuccessDialog(String msg) {
        final Dialog dialog = new Dialog(PremiumActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.payment_success_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        Button btnUnderstood = dialog.findViewById(R.id.btnUnderstood);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);

        tv_msg.setText(msg);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btnUnderstood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        dialog.show();
    }

}
