/*
 * Contact screen with two actions. Send joins four text fields into one message and hands it to an
 * email app through a chooser. Call opens the dialer with a fixed number. onViewCreated tints the
 * call icon white, and the views are bound in onCreateView and released in onDestroyView. Both
 * outgoing intents catch ActivityNotFoundException, so if no app can handle the intent the tap has
 * no visible effect.
 */
package com.gallero.masjedyab.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallero.masjedyab.R;
import com.gallero.masjedyab.component.CustomTransparentEditText;
import com.gallero.masjedyab.utils.AppUtils;

public class ConnectUsFragment extends Fragment {
    Unbinder binder;
    @BindView(R.id.ed_name_and_lastname)
    CustomTransparentEditText edNameAndLastname;
    @BindView(R.id.ed_email)
    CustomTransparentEditText edEmail;
    @BindView(R.id.ed_number)
    CustomTransparentEditText edNumber;
    @BindView(R.id.ed_msg)
    CustomTransparentEditText edMsg;
    @BindView(R.id.iv_call)
    AppCompatImageView ivCall;
    private Context context;

    public static ConnectUsFragment newInstance() {
        Bundle args = new Bundle();
        ConnectUsFragment fragment = new ConnectUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_connect_us, container, false);
        binder = ButterKnife.bind(this, v);
        context = getActivity();
        return v;
    }

    @OnClick(R.id.iv_back)
    public void actionBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupIcons();
    }

    private void setupIcons() {
        // SRC_IN keeps the icon's shape but replaces its colors with white.
        ivCall.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // The toast appears only when all four fields are empty. If any one field has text, the
        // message is built and sent, and the empty fields become blank lines.
        if (edNameAndLastname.getText().toString().isEmpty() && edEmail.getText().toString().isEmpty() && edMsg.getText().toString().isEmpty() && edNumber.getText().toString().isEmpty())
            AppUtils.showToast(context, getString(R.string.empty_msg));
        else {
            // Fields are joined one per line in the order name, email, number, message. For
            // example, name "A" and message "Hi" with the rest empty gives "A\n\n\nHi".
            String message = edNameAndLastname.getText().toString() + "\n" + edEmail.getText().toString() + "\n" + edNumber.getText().toString() + "\n" + edMsg.getText().toString();
            sendEmail(message);
        }
    }

    private void sendEmail(String textMessage) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/html");
        // EXTRA_EMAIL expects an array of recipient addresses, here holding one entry.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, textMessage);

        try {
            // createChooser lets the user pick among the installed apps that accept this send
            // intent.
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } catch (ActivityNotFoundException ex) {
            // No mail client available; nothing to do
        }
    }

    @OnClick(R.id.btn_call)
    public void actionCall() {
        String phone = "+989000000000";
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call,
        // so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // No dialer on this device; nothing to do
        }
    }
}
