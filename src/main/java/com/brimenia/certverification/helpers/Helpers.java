/*
 * Static helpers for the cert lookup flow and its UI: starting the scanner, refreshing an access
 * token, resolving an NFC tag to a cert number, loading cert details over GraphQL, and showing
 * results or error dialogs. The NFC path runs fetchCertFromNFC, then authenticateNFCTag, then
 * showCertIntent, then fetchCertData. Each network callback posts its work to the main looper
 * before it touches dialogs or activities. A single ProgressDialog is handed down that chain and
 * is dismissed once the last request answers. The token lives in default shared preferences and is
 * read back through getProxyToken whenever a request interceptor is built.
 */
package com.brimenia.certverification.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import app.lorvifen.CertInfoByCertNoQuery;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.snackbar.Snackbar;
import com.brimenia.certverification.BaseApplication;
import com.brimenia.certverification.CertActivity;
import com.brimenia.certverification.R;
import com.brimenia.certverification.ScannerActivity;
import com.brimenia.certverification.interfaces.OnCertDataListener;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.ProxyTokenModel;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import network.ApiRequest;
import network.TlsSocketFactory;
import network.TokenInterceptor;

import nfcquery.CertNoByTagIdQuery;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public abstract class Helpers {
    private static String TAG = Helpers.class.getSimpleName();
    /**
     * This is the request code passed to requestPermissions by launchScanner, so the activity's
     * onRequestPermissionsResult can recognise the camera answer.
     */
    public static int CAMERA_PERMISSION_REQUEST_CODE = 1;

    public static void launchScanner(Activity context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The scanner is not started in this case; the user's answer arrives later in the
                // activity's permission callback.
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                context.startActivity(new Intent(context, ScannerActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, ScannerActivity.class));
        }
    }

    /**
     * Requests a fresh token, sending the currently stored one, and then authenticates the tag. On
     * success with a non-empty token, the token is saved first. On error, the previously stored or
     * default token is used. If the token comes back empty, neither branch runs and the tag is
     * never authenticated.
     */
    public static void fetchCertFromNFC(final Context context, String tagID, String tac, final OnCertDataListener nfcListener) {
        ApiRequest.send(context, getProxyToken(context), TAG, context.getString(R.string.proxy_token_url)
                , ProxyTokenModel.class, proxyToken -> {
                    if (!proxyToken.getToken().isEmpty() && context != null) {
                        Log.d(TAG, "Proxy token received");
                        // The token must be saved before authenticateNFCTag runs, because that
                        // method reads it through getProxyToken when it builds its interceptor.
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(R.string.token_key), proxyToken.getToken()).commit();
                        authenticateNFCTag(context, tagID, tac, nfcListener);
                    }
                }, error -> {
                    error.printStackTrace();
                    authenticateNFCTag(context, tagID, tac, nfcListener);
                });
    }

    /**
     * Chooses what to show for the fetched details: a contact dialog for known counterfeits,
     * CertActivity when the data may be displayed, or an invalid-cert dialog otherwise. The outer
     * listener hears onCertDataReceived after any of these three outcomes. Failure and dismissal
     * are only passed through.
     */
    public static void showCertIntent(final Context context, String certNo, final String tagID, final String tac, ProgressDialog dialog, final OnCertDataListener listener) {
        fetchCertData(context, certNo, tagID, tac, dialog, new OnCertDataListener(){
            @Override
            public void onCertDataReceived(@NonNull CertDetails certDetails) {
                if (certDetails.getCertInfo().isKnownCounterfeit()) {
                    showDialog(context, context.getString(R.string.counterfeit_title), context.getString(R.string.counterfeit_message), context.getString(R.string.pcgs_china_phone_number), true, listener);
                } else if (certDetails.getCertInfo().shouldDisplayCertData()) {
                    Intent intent = new Intent(context, CertActivity.class);

                    // tagID and tac must be non-null here. They are attached only when both are
                    // non-empty, so a plain cert-number lookup opens CertActivity without them.
                    if (!tagID.isEmpty() && !tac.isEmpty()) {
                        intent.putExtra("tagID", tagID);
                        intent.putExtra("tac", tac);
                    }
                    intent.putExtra("certDetails", certDetails);

                    context.startActivity(intent);
                } else {
                    showDialog(context, context.getString(R.string.invalid_cert_title), context.getString(R.string.invalid_cert_message), "", false, listener);
                }

                if (listener != null)
                    listener.onCertDataReceived(certDetails);
            }

            @Override
            public void onCertDataFailed() {
                if (listener != null)
                    listener.onCertDataFailed();
            }

            @Override
            public void onDialogDismissed() {
                if (listener != null)
                    listener.onDialogDismissed();
            }
        });
    }

    /**
     * Runs the cert-number query and reports the result through certDataListener. When dialog is
     * null, a non-cancelable progress dialog is created here. In every case this method dismisses
     * the dialog once the response or failure is handled, so a caller that passes in its own
     * dialog also hands over the job of dismissing it.
     */
    public static void fetchCertData(final Context context, String certNum, final String tagID, final String tac, ProgressDialog dialog, final OnCertDataListener certDataListener) {
        //fetch data from the API
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.loading_text));
            dialog.show();
        }
        final ProgressDialog finalDialog = dialog;

        CertInfoByCertNoQuery certInfo = CertInfoByCertNoQuery.builder().certNo(certNum).build();
        ApolloClient.builder().serverUrl(context.getString(R.string.verify_nfc_graphql)).okHttpClient(getOkHttpClient(context)).build().query(certInfo).enqueue(new ApolloCall.Callback<CertInfoByCertNoQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<CertInfoByCertNoQuery.Data> response) {
                // The callback may arrive on a background thread, so dialog and listener work is
                // posted to the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Log.d(TAG, response.toString());

                    // Missing data is treated as an invalid cert, not as a failure. The listener
                    // gets no data callback and hears only onDialogDismissed when the user presses
                    // Close.
                    if (response.getData() != null && response.getData().coinCurrencyAllCertDetailData() != null) {
                        if (certDataListener != null)
                            certDataListener.onCertDataReceived(new CertDetails(response.getData().coinCurrencyAllCertDetailData()));
                    } else {
                        showDialog(context, context.getString(R.string.invalid_cert_title), context.getString(R.string.invalid_cert_message),
                                "", false, certDataListener);
                    }

                    finalDialog.dismiss();
                });
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The listener is told about the failure before the network-error dialog
                    // appears. Closing that dialog later also fires onDialogDismissed.
                    if (certDataListener != null)
                    certDataListener.onCertDataFailed();
                    showDialog(context, context.getString(R.string.error_title), context.getString(R.string.network_error), "", false, certDataListener);
                    finalDialog.dismiss();
                });
            }
        });
    }

    /**
     * Resolves the tag ID to a cert number against a separate GraphQL endpoint; tac is not sent
     * and is only forwarded. On success the progress dialog stays open and is passed to
     * showCertIntent, which dismisses it when the detail query ends. On every other outcome it is
     * dismissed here.
     */
    public static void authenticateNFCTag(final Context context, String tagID, String tac, final OnCertDataListener certDataListener) {
        //Check against the API
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage(context.getString(R.string.loading_text));
        dialog.show();
        CertNoByTagIdQuery query = CertNoByTagIdQuery.builder()
                .tagId(tagID)
                .build();
        // This client carries only the token interceptor, so it gets OkHttp's default timeouts and
        // none of getOkHttpClient's TLS setup.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(context, getProxyToken(context)))
                .build();
        ApolloClient.builder().serverUrl(context.getString(R.string.cert_graphql)).okHttpClient(okHttpClient).build().query(query).enqueue(new ApolloCall.Callback<CertNoByTagIdQuery.Data>() {
            @Override
            public void onResponse(@NonNull Response<CertNoByTagIdQuery.Data> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    Log.d(TAG, String.valueOf(response.getData()));
                    // A null or empty cert number counts as an unknown tag.
                    if (response.getData() != null && response.getData().certNo() != null && !response.getData().certNo().isEmpty()) {
                        showCertIntent(context, response.getData().certNo(), tagID, tac, dialog, certDataListener);
                    } else {
                        showDialog(context, context.getString(R.string.invalid_cert_title), context.getString(R.string.invalid_cert_message), "", false, certDataListener);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull ApolloException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> {
                    showDialog(context, context.getString(R.string.error_title), context.getString(R.string.network_error), "", false, certDataListener);
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Appends four query parameters to the base URL resource, with their names also taken from
     * string resources. appendQueryParameter encodes the values, so keywords that contain spaces
     * or ampersands are escaped.
     */
    public static String ebayCarouselApiUrl(Context context, String certNumber, String keywords) {
        return Uri.parse(context.getString(R.string.api_url_ebay_ads))
                .buildUpon()
                .appendQueryParameter(context.getString(R.string.api_key_id),
                        context.getString(R.string.api_ebay_carousel_key))
                .appendQueryParameter(context.getString(R.string.api_key_specno), certNumber)
                .appendQueryParameter(context.getString(R.string.api_key_keyword), keywords)
                .appendQueryParameter(context.getString(R.string.api_ebay_pcgs_only_key), "true")
                .build()
                .toString();
    }

    /**
     * context must be an Activity, because it is cast both for the finishing check and for the
     * snackbar. contactUs adds a contact button and the counterfeit theme.
     */
    public static void showDialog(Context context, String title, String message, String phoneNumber, boolean contactUs, OnCertDataListener dialogListener) {
        AlertDialog.Builder builder = contactUs ? new AlertDialog.Builder(context, R.style.CounterfeitDialogTheme) : new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setMessage(message);

        if (contactUs) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.title_contact_us), (setButton, which) -> {
                dialog.dismiss();
                // The chooser lists apps that handle the email MIME type for the given address. If
                // starting it throws ActivityNotFoundException, a short snackbar is shown instead.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(context.getString(R.string.email_type));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.pcgs_email)});

                try {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.email_chooser_message)));
                } catch (ActivityNotFoundException ex) {
                    Snackbar.make(((Activity) context).findViewById(android.R.id.content), context.getString(R.string.email_error), Snackbar.LENGTH_SHORT).show();
                }
            });
        }

        // Close notifies the listener before dismissing. A back press or an outside touch cancels
        // the dialog without reaching this handler, so onDialogDismissed is not fired in those
        // cases.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.close), (dialogInterface, i) -> {
            if (dialogListener != null)
                dialogListener.onDialogDismissed();
            dialog.dismiss();
        });

        // Showing a dialog on a finishing activity fails with a bad window token, so a late
        // network callback on a closing screen shows nothing.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * The template's placeholders are filled in this order: a fixed version label, a fixed
     * integer, the SDK level, the brand and the device name.
     */
    public static String getDeviceStats(Context context) {
        return String.format(context.getString(R.string.email_body_stats),
                "2.1.11-china"
                , 69
                , Build.VERSION.SDK_INT
                , Build.BRAND
                , Build.DEVICE);
    }

    /**
     * Every client gets a 15000 ms read timeout and the token interceptor. Only below API 22 does
     * it also install TlsSocketFactory with the platform's default X509 trust manager and restrict
     * connections to MODERN_TLS.
     */
    public static OkHttpClient getOkHttpClient(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS);

        clientBuilder.addInterceptor(new TokenInterceptor(context, getProxyToken(context)));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the system's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);

                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp pairs the socket factory with a single X509TrustManager. Any other result
                // throws IllegalStateException, which is unchecked and so escapes the catch blocks
                // below.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:"
                            + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                clientBuilder.sslSocketFactory(new TlsSocketFactory(), trustManager);
                ConnectionSpec cs = ConnectionSpec.MODERN_TLS;
                clientBuilder.connectionSpecs(Arrays.asList(cs));
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }
        return clientBuilder.build();
    }

    /**
     * Wraps the token stored under token_key in the token_format resource, falling back to the
     * token resource when nothing has been saved. All reads go through the application context.
     */
    public static String getProxyToken(Context context) {
        return BaseApplication.getAppContext().getString(R.string.token_format,
                PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext())
                        .getString(BaseApplication.getAppContext().getString(R.string.token_key), BaseApplication.getAppContext().getString(R.string.token)));
    }

}
