/*
 * Shows one grading certificate, passed in as a serialized details object, in either a coin layout
 * or a banknote layout chosen by the currency flag. onCreate reads the details from the intent or
 * from saved state and records first views in a cached history list. It then binds the views for
 * the chosen layout and fills them. The refresh menu item refetches by certificate number, stores
 * the new data in the same field and runs the same fill method again. Coin pages also start
 * network requests for an ad carousel and for videos, and NFC-secured items can be checked by a
 * verification service using tag data from the intent. Click handlers read the details field when
 * tapped, so they see whatever a refresh last stored.
 */
package com.brimenia.certverification;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.glide.slider.library.transformers.BaseTransformer;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brimenia.certverification.adapters.AdCarouselAdapter;
import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.interfaces.OnCertDataListener;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;
import com.brimenia.certverification.models.EbayAdsResult;
import com.brimenia.certverification.models.ImagesInfoChild;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import cache.CacheManager;

import app.videos.VideosBySpecQuery;

import app.PageId;

import analytics.AnalyticsLogger;

import customtabs.CustomTabActivityHelper;

import network.RequestHelper;

import nfcverify.VerifyNfcTagQuery;

import apptypes.AppType;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements the scroll listener so it can hide the watch-video chip once the reader nears the
 * video section of a coin page.
 */
public class CertActivity extends AppCompatActivity implements NestedScrollView.OnScrollChangeListener {

    /**
     * Serves both as the log tag and as the tag passed to RequestHelper with each request.
     */
    private static final String TAG = "CertActivity";
    private static int CAMERA_PERMISSION_REQUEST_CODE = 1;
    /**
     * onCreate makes exactly one of these visible, chosen by the currency flag, and only when
     * details were found.
     */
    private View coinDetailsContainer, banknoteDetailsContainer;
    private ProgressBar progress;
    private ImageView coinImage, arrow;
    private TextView pcgsNumber, holder, dateMintmark, certHint, barcodeHint, watchVideoChip, videoDescription1, videoDescription2;
    private Button population, priceGuide, coinfactsButton, overlay;
    private TextView country, countryTitle, serialNumber, denomination, noteNumber, date, grade, popHigherText;
    private ImageButton popHelpBtn, psaDnaButton, securityHelpBtn;
    private TextView mintError, mintage, variety, psaDnaSignerText;
    private TextView setRegistryTitle;
    private TextView pedigree;
    private TextView setRegistry;
    private LinearLayout auctionList;
    private TextView auctionsTitle;
    private TextView priceGuideTitle;
    private Boolean isFabOpen = false;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward;
    private TextView nfcBannerMessage;
    private LinearLayout nfcVerificationBanner;
    private ProgressBar nfcVerificationProgress;
    // Banknote variables
    private Button valueViewButton;
    private TextView currPopText, currPopHigherText, currPopTitle, plateNumberText, catalogText, banknotePedigreeText;
    private TextView signersText, detailsText, qualifiersText;
    /**
     * Containers for optional rows. initializeCoinView binds some and initializeBanknoteView binds
     * others, so a container used by only one layout is still null while the other layout is
     * shown.
     */
    private LinearLayout signersContainer, detailsContainer, qualifiersContainer, banknotePedigreeContainer, catalogContainer,
            plateNoContainer, currPopHigherContainer, currPopContainer, currGradeContainer, currCountryContainer, currDenominationContainer,
            serialNumberContainer, currDateContainer, banknoteNumberContainer, securityContainer, mintErrorContainer, varietyContainer,
            popContainer, popHigherContainer, pedigreeContainer, bankNameContainer, printerContainer,
            noteTypeContainer;
    private LinearLayout video_container, psaDnaContainer;
    private SliderLayout mSlider;
    /**
     * Certificate data behind every value on screen. A successful refresh replaces it, and
     * onSaveInstanceState saves it so a recreated activity can read it back.
     */
    private CertDetails details;
    private SharedPreferences settingsPrefs;
    private NestedScrollView nestedScrollView;
    private LinearLayout priceGuideContainer;
    private RelativeLayout carouselContainer;
    private RecyclerView adsCarousel;
    /**
     * Its custom tabs service binding follows the activity's onStart and onStop.
     */
    private CustomTabActivityHelper mCustomTabActivityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing zero for both animations opens the screen with no transition.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_cert);

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Only a first launch adds to history. A recreation after rotation or process death reads
        // the saved copy and leaves history alone, so one visit is not recorded twice.
        if (savedInstanceState == null) {
            details = (CertDetails) getIntent().getSerializableExtra("certDetails");
            if (details != null) {
                // Tags crash reports with the number of the certificate on screen.
                FirebaseCrashlytics.getInstance().setCustomKey("certNo", details.getCertInfo().getCertNo());
                addToHistory(details, false);
            } else {
                // With no details there is nothing to show. Because isFinish is true, both the
                // close button and cancelling the dialog finish the activity.
                showDialog(getString(R.string.title_error), getString(R.string.message_error), getString(R.string.close), false, true);
            }
        } else {
            details = (CertDetails) savedInstanceState.getSerializable("certDetails");
            if (details != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("certNo", details.getCertInfo().getCertNo());
            } else {
                showDialog(getString(R.string.title_error), getString(R.string.message_error), getString(R.string.close), false, true);
            }
        }

        setSupportActionBar((findViewById(R.id.cert_toolbar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (details != null) {
            getSupportActionBar().setTitle(getString(R.string.certification_number) + details.getCertInfo().getCertNo());
        }

        barcodeHint = (findViewById(R.id.barcode_hint));
        certHint = (findViewById(R.id.cert_hint));
        overlay = (findViewById(R.id.overlay));
        coinDetailsContainer = findViewById(R.id.coin_cert_details);
        banknoteDetailsContainer = findViewById(R.id.banknote_cert_details);

        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);

        nfcBannerMessage = findViewById(R.id.nfc_verification_message);
        nfcVerificationBanner = findViewById(R.id.nfc_verification_banner);
        nfcVerificationProgress = findViewById(R.id.nfc_verification_progress);
        mCustomTabActivityHelper = new CustomTabActivityHelper();

        nestedScrollView = findViewById(R.id.container);
        nestedScrollView.setOnScrollChangeListener(this);

        // Smallest screen width above 720dp counts as a tablet. The scroll view is then narrowed
        // to 700dp, which is about 1400 px at density 2.0, instead of stretching across the
        // screen.
        if (isTablet()) {
            ViewGroup.LayoutParams lp = nestedScrollView.getLayoutParams();
            lp.width = dpToPix(700);
            nestedScrollView.setLayoutParams(lp);
        }

        // The currency flag picks the layout. Each branch binds its own views before filling them,
        // because each fill method uses fields that only its matching init method sets. With null
        // details neither branch runs, and only the error dialog is shown.
        if (details != null && details.getCertInfo().isCurrency()) {
            AnalyticsLogger.logEvent(this, "cert_banknote");
            banknoteDetailsContainer.setVisibility(View.VISIBLE);
            initializeBanknoteView();
            setBanknoteValues();
        } else if (details != null) {
            AnalyticsLogger.logEvent(this, "cert_coin");
            coinDetailsContainer.setVisibility(View.VISIBLE);
            initializeCoinView();
            setCoinValues();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.cert_menu, menu);
        return true;
    }

    /**
     * Handles share and refresh. Any other item, including the home arrow enabled in onCreate,
     * closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Banknotes and coins use different certificate page bases from resources, and the
            // certificate number is appended to the matching one. A distinct analytics event is
            // logged for each kind.
            if (details.getCertInfo().isCurrency()) {
                AnalyticsLogger.logEvent(this, "share_cert_barcode");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.banknote_cert_url) + details.getCertInfo().getCertNo());
            } else {
                AnalyticsLogger.logEvent(this, "share_cert_coin");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.cert_url) + details.getCertInfo().getCertNo());
            }
            startActivity(Intent.createChooser(intent, getString(R.string.share_text)));
            return true;
        } else if (id == R.id.refresh) {
            AnalyticsLogger.logEvent(this, "refresh");
            // Refetches by certificate number alone, passing empty strings and null for the other
            // fetch arguments. The failure and dismiss callbacks are empty, so a failed refresh
            // leaves the page unchanged.
            Helpers.fetchCertData(this, details.getCertInfo().getCertNo(), "", "", null, new OnCertDataListener() {
                @Override
                public void onCertDataReceived(CertDetails newDetails) {
                    // A null result, or one whose cert info reports no value, is ignored, and the
                    // current data stays on screen.
                    if (newDetails != null && newDetails.getCertInfo().hasValue()) {
                        details = newDetails;
                        // Passing true makes addToHistory replace the stored entry even when it is
                        // already first, so the history holds the refreshed data.
                        addToHistory(details, true);
                        // Removing the tag extras makes setupNFC, which the fill method runs
                        // again, show the NFC-available banner instead of sending the old tag for
                        // verification a second time. Both extras must be present for either to be
                        // removed.
                        if (getIntent().hasExtra("tagID") && getIntent().hasExtra("tac")) {
                            getIntent().removeExtra("tagID");
                            getIntent().removeExtra("tac");
                        }
                        // Only the fill method runs again. The views it uses were bound in
                        // onCreate for the layout chosen at that time.
                        if (!details.getCertInfo().isCurrency()) {
                            setCoinValues();
                        } else {
                            setBanknoteValues();
                        }
                    }
                }

                @Override
                public void onCertDataFailed() {
                }

                @Override
                public void onDialogDismissed() {
                }
            });
            return true;
        } else {
            // Go back
            finish();
            return true;
        }
    }

    /**
     * Binds the coin layout's views and starts the ad carousel request. It runs once per onCreate,
     * so a refresh refills the fields but does not reload the carousel.
     */
    private void initializeCoinView() {
        coinImage = findViewById(R.id.coinImage);
        progress = findViewById(R.id.progressBar);
        pcgsNumber = findViewById(R.id.pcgsNumberText);

        dateMintmark = findViewById(R.id.dateMintmarkText);
        denomination = findViewById(R.id.denominationText);
        variety = findViewById(R.id.varietyText);
        mintError = findViewById(R.id.mintErrorText);

        countryTitle = findViewById(R.id.countryTitle);
        country = findViewById(R.id.countryText);
        grade = findViewById(R.id.gradeText);
        pedigree = findViewById(R.id.pedigreeText);
        mintage = findViewById(R.id.mintageText);
        holder = findViewById(R.id.holderTypeText);
        population = findViewById(R.id.popText);
        priceGuide = findViewById(R.id.priceText);
        priceGuideTitle = findViewById(R.id.priceTitle);
        setRegistry = findViewById(R.id.setRegistryText);
        setRegistryTitle = findViewById(R.id.setRegistryTitle);
        auctionList = findViewById(R.id.auctionsContainer);
        auctionsTitle = findViewById(R.id.auctionsTitle);
        coinfactsButton = findViewById(R.id.coinfactsButton);
        popHigherText = findViewById(R.id.popHigherText);
        popHelpBtn = findViewById(R.id.pop_help);
        securityHelpBtn = findViewById(R.id.coin_security_help);
        psaDnaSignerText = findViewById(R.id.psa_dna_signer_text);
        psaDnaButton = findViewById(R.id.signature_authentication_button);

        pedigreeContainer = findViewById(R.id.pedigreeContainer);
        mintErrorContainer = findViewById(R.id.mintErrorContainer);
        varietyContainer = findViewById(R.id.varietyContainer);
        popContainer = findViewById(R.id.popContainer);
        popHigherContainer = findViewById(R.id.popHigherContainer);
        securityContainer = findViewById(R.id.coinSecurityContainer);
        video_container = findViewById(R.id.video_container);
        watchVideoChip = findViewById(R.id.video_chip);
        videoDescription1 = findViewById(R.id.video_description1);
        videoDescription2 = findViewById(R.id.video_description2);
        psaDnaContainer = findViewById(R.id.psa_dna_container);
        priceGuideContainer = findViewById(R.id.priceContainer);
        adsCarousel = findViewById(R.id.adsCarousel);
        carouselContainer = findViewById(R.id.carouselContainer);
        arrow = findViewById(R.id.arrow);

        coinfactsButton.setOnClickListener(view -> {
            // Builds the value page address by filling the spec number and grade into the
            // valueview_url format, then opens it with a plain view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getString(R.string.valueview_url), details.getCertInfo().getSpecNo(), details.getCertInfo().getGrade()))));

        });

        // Requests carousel listings for this spec number and description, with the proxy token
        // and an empty header map. One callback handles a response and the other handles an error.
        RequestHelper.fetchWithHeaders(this, Helpers.getProxyToken(this), TAG,
                Helpers.ebayCarouselApiUrl(this, details.getCertInfo().getSpecNo(), details.getCertInfo().getDescription()),
                EbayAdsResult.class, new HashMap<>(), response -> {
                    // A null response, or one with no exact-match items, hides the whole carousel
                    // container, as any request error does below.
                    if (response == null || response.getExactSearchResultItems().isEmpty()) {
                        carouselContainer.setVisibility(View.GONE);
                    } else {
                        carouselContainer.setVisibility(View.VISIBLE);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                        adsCarousel.setLayoutManager(layoutManager);

                        AdCarouselAdapter adapter = new AdCarouselAdapter(response, this);
                        adsCarousel.setAdapter(adapter);

                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_anim);
                        // The arrow animates as a hint that the row scrolls sideways.
                        arrow.startAnimation(animation);

                        adsCarousel.setOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // With 6 items the test is position > 4, so the arrow stops and
                                // disappears once item 5, the last, is at least partly in view.
                                // Nothing shows it again if the user scrolls back.
                                if (layoutManager.findLastVisibleItemPosition() > response.getExactSearchResultItems().size() - 2) {
                                    arrow.clearAnimation();
                                    arrow.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                },
                error -> {
                    carouselContainer.setVisibility(View.GONE);

                });

    }

    /**
     * Binds the banknote layout's views. The value button opens the same valueview_url page as the
     * coin layout, built from the spec number and grade when it is tapped.
     */
    private void initializeBanknoteView() {
        valueViewButton = findViewById(R.id.value_view_button);
        mSlider = findViewById(R.id.slider);
        progress = findViewById(R.id.progressBar);

        valueViewButton = findViewById(R.id.value_view_button);
        noteNumber = findViewById(R.id.banknoteNumberText);
        serialNumber = findViewById(R.id.serialNumberText);
        date = findViewById(R.id.dateText);
        denomination = findViewById(R.id.currDenominationText);
        country = findViewById(R.id.currCountryText);
        grade = findViewById(R.id.currGradeText);
        currPopText = findViewById(R.id.currPopText);
        currPopHigherText = findViewById(R.id.currPopHigherText);
        securityHelpBtn = findViewById(R.id.banknote_security_help);
        plateNumberText = findViewById(R.id.plateNumberText);
        catalogText = findViewById(R.id.catalogText);
        banknotePedigreeText = findViewById(R.id.banknotePedigreeText);
        qualifiersText = findViewById(R.id.qualifiersText);
        detailsText = findViewById(R.id.detailsText);
        signersText = findViewById(R.id.signersText);

        banknoteNumberContainer = findViewById(R.id.banknoteNumberContainer);
        serialNumberContainer = findViewById(R.id.serialNumberContainer);
        currDateContainer = findViewById(R.id.currDateContainer);
        currDenominationContainer = findViewById(R.id.currDenominationContainer);
        currCountryContainer = findViewById(R.id.currCountryContainer);
        currGradeContainer = findViewById(R.id.currGradeContainer);
        currPopContainer = findViewById(R.id.currPopContainer);
        currPopHigherContainer = findViewById(R.id.currPopHigherContainer);
        securityContainer = findViewById(R.id.banknoteSecurityContainer);
        plateNoContainer = findViewById(R.id.plateNumberContainer);
        catalogContainer = findViewById(R.id.catalogContainer);
        banknotePedigreeContainer = findViewById(R.id.banknotePedigreeContainer);
        qualifiersContainer = findViewById(R.id.qualifiersContainer);
        detailsContainer = findViewById(R.id.detailsContainer);
        signersContainer = findViewById(R.id.signersContainer);

        valueViewButton.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(String.format(getString(R.string.valueview_url),
                                details.getCertInfo().getSpecNo(), details.getCertInfo().getGrade())))));
    }

    /**
     * Fills every coin field from details and then runs the section setups. It is called from
     * onCreate and again after a refresh, so the variety, mint error, pedigree and price rows set
     * their visibility in both branches, which lets a refresh show or hide them.
     */
    private void setCoinValues() {
        if (details.getCertInfo().isCurrency()) {
            coinfactsButton.setVisibility(View.GONE);
        }
        // A display number starting with E also hides the button, as the currency check above
        // does.
        if (details.getCertInfo().getPcgsDisplayNo().startsWith("E")) {
            coinfactsButton.setVisibility(View.GONE);
        }

        // When the spec number differs from a non-blank base spec number, the variety_specno
        // format shows the display number with the base spec number. Otherwise the display number
        // is shown alone.
        if (!details.getCertInfo().getSpecNo().equals(details.getCertInfo().getBaseSpecNo()) && !TextUtils.isEmpty(safeTrim(details.getCertInfo().getBaseSpecNo()))) {
            pcgsNumber.setText(String.format(getString(R.string.variety_specno), details.getCertInfo().getPcgsDisplayNo(), details.getCertInfo().getBaseSpecNo()));
        } else {
            pcgsNumber.setText(details.getCertInfo().getPcgsDisplayNo());
        }

        dateMintmark.setText(details.getCertInfo().getDateMintmark());
        denomination.setText(details.getCertInfo().getDenomination());

        // safeTrim turns null into an empty string, so null, empty and whitespace-only values all
        // count as blank and hide the row.
        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getVariety()))) {
            varietyContainer.setVisibility(View.GONE);
        } else {
            varietyContainer.setVisibility(View.VISIBLE);
            variety.setText(details.getCertInfo().getVariety());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getMintErrorDesc()))) {
            mintErrorContainer.setVisibility(View.GONE);
        } else {
            mintErrorContainer.setVisibility(View.VISIBLE);
            mintError.setText(details.getCertInfo().getMintErrorDesc());
        }

        // The coin layout reuses the country row and gives it the Region label.
        countryTitle.setText(getString(R.string.Region));
        country.setText(details.getCertInfo().getCountry());

        // Grades above 70 are underlined and open the no_grade_url page in a custom tab when
        // tapped. The text shown still comes from getDisplayGrade.
        if (details.getCertInfo().getGrade() > 70) {
            grade.setPaintFlags(population.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            grade.setOnClickListener(view -> {
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                customTabsBuilder.setShowTitle(true);
                customTabsBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                CustomTabActivityHelper.openCustomTab(this, customTabsBuilder.build(), Uri.parse(getString(R.string.no_grade_url)), (activity, uri) -> {
                    // Fallback if CustomTabs is unavailable
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            });
        }
        grade.setText(details.getCertInfo().getDisplayGrade());

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getPedigree()))) {
            pedigreeContainer.setVisibility(View.GONE);
        } else {
            pedigreeContainer.setVisibility(View.VISIBLE);
            pedigree.setText(details.getCertInfo().getPedigree());
        }

        // Mintage arrives as text. A numeric value such as 125000 is shown as 125,000 with the
        // default locale's grouping. A null or non-numeric value fails to parse and is shown
        // unchanged.
        try {
            long mintageNumber = Long.parseLong(details.getCertInfo().getMintage());
            NumberFormat mintageNumberFormat = NumberFormat.getIntegerInstance();
            String mintageFormat = mintageNumberFormat.format(mintageNumber);
            mintage.setText(mintageFormat);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mintage.setText(details.getCertInfo().getMintage());
        }
        // Holder type may carry HTML markup, which Html.fromHtml renders as styled text.
        holder.setText(Html.fromHtml(details.getCertInfo().getHolderType()));

        // The current grade value is formatted as a whole number with grouping behind a dollar
        // sign, so 4500 becomes $4,500. Without price info the row is hidden.
        if (details.getPriceInfoParent().doesHaveValue()) {
            priceGuideContainer.setVisibility(View.VISIBLE);
            String price = "$" + NumberFormat.getIntegerInstance().format(details.getPriceInfoParent().getPriceInfoChild().getCurrentGradeValue());
            priceGuide.setText(price);
        } else {
            priceGuideContainer.setVisibility(View.GONE);
        }

        // NFC runs first among the section setups. The video row is hidden before setupVideos so
        // it appears only after the query returns videos.
        setupNFC();
        setupImages();
        setupPop();
        setupAuctions();
        setupSetRegistry();
        setupPsaDna();
        video_container.setVisibility(View.GONE);
        setupVideos();
    }

    /**
     * Builds one card per auction price entry, each preceded by divider views, and hides the title
     * and list when there is no auction info.
     */
    private void setupAuctions() {
        if (details.getAuctionInfo().doesHaveValue()) {
            auctionsTitle.setVisibility(View.VISIBLE);
            auctionList.setVisibility(View.VISIBLE);
            // Cleared first so that a refresh does not append new cards after the old ones.
            auctionList.removeAllViews();
            for (int i = 0; i < details.getAuctionInfo().getAuctionPriceInfoChild().size(); i++) {
                // Inflated without a parent, so the layout attributes on the auction_card root are
                // not applied. addView gives the card the list's default params.
                final View auctionCard = getLayoutInflater().inflate(R.layout.auction_card, null);
                FrameLayout newCard = (CardView) auctionCard.findViewById(R.id.card_view);
                TextView date = auctionCard.findViewById(R.id.auctionDate);
                TextView firm = auctionCard.findViewById(R.id.auctionFirm);
                TextView sale = auctionCard.findViewById(R.id.auctionSale);
                TextView price = auctionCard.findViewById(R.id.auctionPrice);
                Date auctionDate = null;

                // Only the first ten characters of the sale date, its yyyy-MM-dd part, are parsed
                // with a US-locale parser. The date is then shown in the device locale's short
                // date style.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    auctionDate = simpleDateFormat.parse((details.getAuctionInfo().getAuctionPriceInfoChild().get(i).getSaleDate().substring(0, 10)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                date.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(auctionDate));
                firm.setText(details.getAuctionInfo().getAuctionPriceInfoChild().get(i).getAuctioneerName());
                sale.setText(details.getAuctionInfo().getAuctionPriceInfoChild().get(i).getAuctionName());
                // The pattern always shows two decimals and groups thousands, so 1234.5 becomes
                // $1,234.50. With no required integer digit, 0.5 becomes $.50.
                price.setText("$" + new DecimalFormat("#,###.00").format(details.getAuctionInfo().getAuctionPriceInfoChild().get(i).getPrice()));
                String originalAuctionUrlTrim = ("");
                // Spaces are stripped from the auction link before parsing. A null link leaves an
                // empty string.
                if (details.getAuctionInfo().getAuctionPriceInfoChild().get(i).getOriginalAuctionUrl() != null) {
                    originalAuctionUrlTrim = (details.getAuctionInfo().getAuctionPriceInfoChild().get(i).getOriginalAuctionUrl().replace(" ", ""));
                }
                // Copied into an effectively final local so the click lambda can capture it.
                String finalOriginalAuctionUrlTrim = originalAuctionUrlTrim;
                newCard.setOnClickListener(view1 -> {
                    AnalyticsLogger.logEvent(this, "auction_pressed");
                    try {
                        CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                        customTabsBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                        customTabsBuilder.setShowTitle(true);
                        customTabsBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                        CustomTabActivityHelper.openCustomTab(this, customTabsBuilder.build(), Uri.parse(finalOriginalAuctionUrlTrim), (activity, uri) -> {
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        });
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                });

                if (i == 0) { // first one, add top divider
                    View topDivider = new View(this);
                    topDivider.setBackgroundResource(R.drawable.divider);
                    topDivider.setPadding(0, dpToPix(8), 0, dpToPix(8));
                    auctionList.addView(topDivider);
                }
                auctionList.addView(auctionCard);
                // Every card is followed by a divider, so three auctions add one top divider,
                // three cards and three bottom dividers, seven children in all.
                View bottomDivider = new View(this);
                bottomDivider.setBackgroundResource(R.drawable.divider);
                bottomDivider.setPadding(0, dpToPix(8), 0, dpToPix(8));
                auctionList.addView(bottomDivider);
            }
        } else {
            auctionsTitle.setVisibility(View.GONE);
            auctionList.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the first image's thumbnail into the coin image with a spinner. With no images it
     * shows a placeholder that opens an information page instead.
     */
    private void setupImages() {
        if (details.getImagesInfo().doesHaveValue()) {
            progress.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(details.getImagesInfo().getImagesInfoChild().get(0).getThumbnailUrl())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its normal handling of the
                            // result, so these listeners only hide the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(coinImage);
            // The inline view uses the thumbnail, but the fullscreen screen is given the popup URL
            // of the same first image, together with the certificate number.
            coinImage.setOnClickListener(view -> {
                Intent intent = new Intent(CertActivity.this, FullscreenImageActivity.class);
                intent.putExtra("url", details.getImagesInfo().getImagesInfoChild().get(0).getPopupUrl());
                intent.putExtra("certNo", details.getCertInfo().getCertNo());
                startActivity(intent);
            });
        } else {
            coinImage.setImageResource(R.drawable.no_trueview);
            coinImage.setOnClickListener(view -> {
                AnalyticsLogger.logEvent(this, "TrueView_placeholder");
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                customTabsBuilder.setShowTitle(true);
                customTabsBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                CustomTabActivityHelper.openCustomTab(this, customTabsBuilder.build(), Uri.parse(getString(R.string.trueview_url)), (activity, uri) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            });
        }
    }

    /**
     * Decides the NFC banner for NFC-secured items and shows the security row with its help
     * button. Items without NFC have that row hidden.
     */
    private void setupNFC() {
        if (details.getCertInfo().isNFCSecure()) {
            // Verification needs both the tagID and tac extras. With either one missing, the item
            // is only flagged in blue as NFC-capable, with wording that depends on the currency
            // flag.
            if (!getIntent().hasExtra("tagID") || !getIntent().hasExtra("tac")) {
                nfcVerificationBanner.setVisibility(View.VISIBLE);
                if (details.getCertInfo().isCurrency()) {
                    nfcBannerMessage.setText(getString(R.string.nfc_available_banknote));
                } else {
                    nfcBannerMessage.setText(getString(R.string.nfc_available_coin));
                }
                nfcVerificationBanner.setBackground(getResources().getDrawable(R.drawable.rounded_blue));
            } else {
                // The banner's final color and text come later, from fetchNFCStatus, after the IP
                // lookup in verifyNFCTag.
                verifyNFCTag(getIntent().getStringExtra("tagID"), getIntent().getStringExtra("tac"));
            }
            securityContainer.setVisibility(View.VISIBLE);
            securityHelpBtn.setOnClickListener(view -> {
                Intent intent = new Intent(CertActivity.this, NFCIntroActivity.class);
                startActivity(intent);
            });
        } else {
            securityContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the population and higher-population counts, underlines population as a link, and
     * hides both rows when there is no pop info.
     */
    private void setupPop() {
        if (details.getPopInfo().doesHaveValue()) { // pop
            // When the spec number equals the base spec number the counts are shown plainly with
            // grouping, and the help button is hidden.
            if (details.getCertInfo().getSpecNo().equals(details.getCertInfo().getBaseSpecNo())) {
                population.setText(NumberFormat.getIntegerInstance().format(details.getPopInfo().getPopulation()));
                popHigherText.setText(NumberFormat.getIntegerInstance().format(details.getPopInfo().getPopHigher()));
                population.setPaintFlags(population.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                popHelpBtn.setVisibility(View.GONE);
            } else {
                // For a variety, total_pop_string shows the variety count first and the base type
                // total second. The help button explains this for the displayed grade.
                population.setText(String.format(getString(R.string.total_pop_string), NumberFormat.getIntegerInstance().format(details.getPopInfo().getPopulation()), NumberFormat.getIntegerInstance().format(details.getPopInfo().getTotalPop())));
                popHigherText.setText(String.format(getString(R.string.total_pop_string), NumberFormat.getIntegerInstance().format(details.getPopInfo().getPopHigher()), NumberFormat.getIntegerInstance().format(details.getPopInfo().getTotalPopHigher())));
                population.setPaintFlags(population.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                popHelpBtn.setVisibility(View.VISIBLE);
                popHelpBtn.setOnClickListener(view -> {
                    showDialog("", String.format(getString(R.string.pop_help_text), details.getCertInfo().getDisplayGrade()), getString(R.string.close), false, false);
                });
            }
            population.setOnClickListener(view -> {
                AnalyticsLogger.logEvent(this, "population_pressed");
                int gradeRange;
                // The numeric grade picks the tab: 15 or less gives tab 1, 16 to 58 gives tab 2,
                // and above 58 gives tab 3. A grade of 45 therefore opens the base URL plus the
                // spec number plus /tab2.
                if (details.getCertInfo().getGrade() <= 15) {
                    gradeRange = 1;
                } else if (details.getCertInfo().getGrade() <= 58) {
                    gradeRange = 2;
                } else {
                    gradeRange = 3;
                }
                String url = getString(R.string.china_population_base_url) + details.getCertInfo().getSpecNo() + "/tab" + gradeRange;
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                customTabsBuilder.setShowTitle(true);
                customTabsBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                CustomTabActivityHelper.openCustomTab(this, customTabsBuilder.build(), Uri.parse(url), (activity, uri) -> {
                    // Fallback if CustomTabs is unavailable
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            });
        } else {
            popContainer.setVisibility(View.GONE);
            popHigherContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the signature authentication row when the cert is flagged for it. The holder2 text
     * fills the signer field, and the button opens a fixed information page.
     */
    private void setupPsaDna() {
        if (details.getCertInfo().isPSADNAAuthenticated()) {
            psaDnaContainer.setVisibility(View.VISIBLE);
            psaDnaSignerText.setText(details.getCertInfo().getHolder2());
            psaDnaButton.setOnClickListener(view -> {
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                customTabsBuilder.setShowTitle(true);
                customTabsBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                CustomTabActivityHelper.openCustomTab(this, customTabsBuilder.build(), Uri.parse(getString(R.string.psa_dna_authentication_url)), (activity, uri) -> {
                    // Fallback if CustomTabs is unavailable
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            });
        } else {
            psaDnaContainer.setVisibility(View.GONE);
        }
    }

    private void setupSetRegistry() {
        // The set name becomes a bold accent-colored link only when set info exists, is not in
        // private inventory and its details are visible.
        if (details.getSetRegistryInfo().doesHaveValue() && !details.getSetRegistryInfo().isInPrivateInventory() && details.getSetRegistryInfo().areSetDetailVisible()) {
            setRegistry.setVisibility(View.VISIBLE);
            setRegistryTitle.setVisibility(View.VISIBLE);
            setRegistry.setText(details.getSetRegistryInfo().getSetName());
            setRegistry.setTextColor(getResources().getColor(R.color.colorAccent));
            setRegistry.setTypeface(null, Typeface.BOLD);
            setRegistry.setPaintFlags(setRegistry.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            setRegistry.setOnClickListener(view -> {
                AnalyticsLogger.logEvent(this, "set_registry_button");
                String url = getString(R.string.china_set_registry_url) + details.getSetRegistryInfo().getSetID();
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                customTabsBuilder.setShowTitle(true);
                customTabsBuilder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                CustomTabActivityHelper.openCustomTab(this, customTabsBuilder.build(), Uri.parse(url), (activity, uri) -> {
                    // Fallback if CustomTabs is unavailable
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                });
            });
        } else {
            // Private inventory shows a gray notice in place of the set name, with no click
            // handler. Any other case hides both the title and the value.
            if (details.getSetRegistryInfo().isInPrivateInventory()) {
                setRegistry.setVisibility(View.VISIBLE);
                setRegistryTitle.setVisibility(View.VISIBLE);
                setRegistry.setTextColor(getResources().getColor(R.color.darkGray));
                setRegistry.setText(getString(R.string.set_registry_private_inventory));
            } else {
                setRegistry.setVisibility(View.GONE);
                setRegistryTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Queries videos for this spec number on the certificate page. It fills at most two embedded
     * players and their descriptions, and shows a chip that jumps to them.
     */
    private void setupVideos() {
        VideosBySpecQuery videosBySpecQuery = VideosBySpecQuery.builder().specNo(details.getCertInfo().getSpecNo()).pageID(PageId.CERT).build();

        // A new Apollo client is built for each call against the datamapping_graphql server, using
        // the OkHttp client from Helpers.
        ApolloClient.builder()
                .serverUrl(getString(R.string.datamapping_graphql))
                .okHttpClient(Helpers.getOkHttpClient(this))
                .build()
                .query(videosBySpecQuery)
                .enqueue(new ApolloCall.Callback<VideosBySpecQuery.Data>() {
                    @Override
                    public void onFailure(ApolloException e) {
                        // Both callbacks post to the main looper before touching views, so the
                        // view changes run on the UI thread whatever thread the callback arrives
                        // on.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            e.printStackTrace();
                            video_container.setVisibility(View.GONE);
                        });
                    }

                    @Override
                    public void onResponse(Response<VideosBySpecQuery.Data> response) {
                        Log.d(TAG, response.getData().toString());
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // A null or empty list changes nothing, which leaves the container
                            // hidden as setCoinValues left it.
                            if (response.getData() != null && response.getData().getVideosBySpec() != null && !response.getData().getVideosBySpec().isEmpty()) {
                                video_container.setVisibility(View.VISIBLE);
                                watchVideoChip.setVisibility(View.VISIBLE);
                                // Tapping the chip scrolls the page to its end and hides the chip.
                                // onScrollChange also hides it when the user scrolls there by
                                // hand.
                                watchVideoChip.setOnClickListener((View.OnClickListener) view -> {
                                    nestedScrollView.fullScroll(View.FOCUS_DOWN);
                                    watchVideoChip.setVisibility(View.GONE);

                                });

                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                YouTubePlayerFragment player1 = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment1);
                                YouTubePlayerFragment player2 = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment2);
                                // Both players are hidden first and shown only for a video that
                                // exists, so a single video leaves the second player hidden.
                                // Videos after the second are ignored.
                                fragmentTransaction.hide(player1);
                                fragmentTransaction.hide(player2);
                                int i = 0;
                                for (VideosBySpecQuery.Video video : response.getData().getVideosBySpec()) {
                                    if (i == 0) {
                                        fragmentTransaction.show(player1);
                                        player1.initialize(getString(R.string.youtube_api_key), new YouTubePlayer.OnInitializedListener() {
                                            @Override
                                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                                                Log.d(TAG, result.toString());
                                            }

                                            @Override
                                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                                                // wasRestored means the player brought back its own
                                                // state, so the video is not cued again. Otherwise
                                                // the v query parameter of the link is the id passed
                                                // to cueVideo, which loads it without starting
                                                // playback. A link whose query has v=abc123 cues
                                                // abc123.
                                                if (!wasRestored) {
                                                    Uri videoUri = Uri.parse(video.getVideoLink());
                                                    Log.d(TAG, videoUri.getQueryParameter("v"));
                                                    player.cueVideo(videoUri.getQueryParameter("v"));
                                                }
                                            }
                                        });
                                        if (!TextUtils.isEmpty(video.getVideoTitle())) {
                                            String htmlText = video.getVideoTitle();
                                            // Titles may hold HTML. Site-relative href values get
                                            // the site's absolute base prepended so the links open
                                            // from the app, and LinkMovementMethod makes them
                                            // tappable.
                                            if (video.getVideoTitle().contains("href=\"/")) {

                                                htmlText = video.getVideoTitle().replace("href=\"/", "href=\"https://www.certsite.example/");
                                            }
                                            videoDescription1.setVisibility(View.VISIBLE);
                                            videoDescription1.setText(Html.fromHtml(htmlText));
                                            videoDescription1.setMovementMethod(LinkMovementMethod.getInstance());
                                            videoDescription1.setLinksClickable(true);
                                        }
                                    } else if (i == 1) {
                                        // Same setup as for the first player, using the second
                                        // video's link and the second description view.
                                        fragmentTransaction.show(player2);
                                        player2.initialize(getString(R.string.youtube_api_key), new YouTubePlayer.OnInitializedListener() {
                                            @Override
                                            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                                                Log.d(TAG, result.toString());
                                            }

                                            @Override
                                            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                                                if (!wasRestored) {
                                                    Uri videoUri = Uri.parse(video.getVideoLink());
                                                    Log.d(TAG, videoUri.getQueryParameter("v"));
                                                    player.cueVideo(videoUri.getQueryParameter("v"));
                                                }
                                            }
                                        });
                                        if (!TextUtils.isEmpty(video.getVideoTitle())) {
                                            String htmlText = video.getVideoTitle();
                                            if (video.getVideoTitle().contains("href=\"/")) {

                                                htmlText = video.getVideoTitle().replace("href=\"/", "href=\"https://www.certsite.example/");
                                            }
                                            videoDescription2.setVisibility(View.VISIBLE);
                                            videoDescription2.setText(Html.fromHtml(htmlText));
                                            videoDescription2.setMovementMethod(LinkMovementMethod.getInstance());
                                            videoDescription2.setLinksClickable(true);
                                        }
                                    }
                                    i++;
                                }
                                // The show and hide calls above take effect only when this
                                // transaction is committed.
                                fragmentTransaction.commit();
                            }
                        });
                    }
                });
    }

    /**
     * Sends the tag id, tac, app type and the device's public IP to the NFC verification service.
     * It then colors the banner by the outcome and hides the spinner in every case.
     */
    private void fetchNFCStatus(String tagId, String tac, String ip) {
        Log.d(TAG, ip);

        VerifyNfcTagQuery nfcQuery = VerifyNfcTagQuery.builder().ipAddress(ip).appType(AppType.CERTAPP).tagId(tagId).tac(tac).build();
        ApolloClient.builder().serverUrl(getString(R.string.verify_nfc_graphql)).okHttpClient(Helpers.getOkHttpClient(this)).build().query(nfcQuery).enqueue(new ApolloCall.Callback<VerifyNfcTagQuery.Data>() {
            @Override
            public void onFailure(ApolloException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> {
                    nfcVerificationBanner.setVisibility(View.VISIBLE);
                    nfcBannerMessage.setText(getString(R.string.nfc_unavailable));
                    nfcVerificationBanner.setBackground(getResources().getDrawable(R.drawable.rounded_orange));
                    nfcVerificationProgress.setVisibility(View.GONE);
                });
            }

            @Override
            public void onResponse(Response<VerifyNfcTagQuery.Data> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // There are four outcomes. Success with authentic gives green verified text,
                    // with wording that depends on the currency flag. Success without authentic
                    // gives red invalid text. Service-reported failure and transport failure both
                    // give orange unavailable text.
                    if (response.getData().nfcVerification().success()) {
                        if (response.getData().nfcVerification().authentic()) {
                            nfcVerificationBanner.setVisibility(View.VISIBLE);
                            if (details.getCertInfo().isCurrency()) {
                                nfcBannerMessage.setText(getString(R.string.nfc_verified_banknote));
                            } else {
                                nfcBannerMessage.setText(getString(R.string.nfc_verified_coin));
                            }
                            nfcVerificationBanner.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                        } else {
                            nfcVerificationBanner.setVisibility(View.VISIBLE);
                            nfcBannerMessage.setText(getString(R.string.nfc_invalid));
                            nfcVerificationBanner.setBackground(getResources().getDrawable(R.drawable.rounded_red));
                        }
                    } else {
                        nfcVerificationBanner.setVisibility(View.VISIBLE);
                        nfcBannerMessage.setText(getString(R.string.nfc_unavailable));
                        nfcVerificationBanner.setBackground(getResources().getDrawable(R.drawable.rounded_orange));
                    }
                    nfcVerificationProgress.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Shows the spinner, then looks up the device's external IP address as plain text before
     * asking for verification.
     */
    private void verifyNFCTag(String tagId, String tac) {
        nfcVerificationProgress.setVisibility(View.VISIBLE);

        RequestHelper.fetch(this, "", TAG, getString(R.string.external_ip_address_aws), String.class,
                ipResponse -> {
                    Log.d(TAG, ipResponse);
                    fetchNFCStatus(tagId, tac, ipResponse);
                },
                error -> {
                    // If the IP lookup fails, verification still runs with an empty IP.
                    fetchNFCStatus(tagId, tac, "");
                });
    }

    /**
     * Keeps two parallel lists in the cache, cert details and the date each was first added,
     * newest first. An entry that already exists moves to the front, and a new one is inserted at
     * the front, evicting the last entry when the list is at its size limit.
     */
    private void addToHistory(CertDetails details, boolean allowAnyPosition) {
        CacheManager cacheManager = BaseApplication.getCacheManager();
        String pattern = "MM/dd/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // Today's date in MM/dd/yyyy form is used only when a new entry is added.
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());

        List<CertDetails> certs;
        List<String> times;
        LorviFenDetailsHistory updatedLorviFenDetailsHistory;

        // Loads the saved history by the cert_history_name key. A null result starts a fresh
        // one-entry history in the else branch.
        LorviFenDetailsHistory lorviFenDetailsHistory = cacheManager.load(getString(R.string.cert_history_name), LorviFenDetailsHistory.class).get();
        if (lorviFenDetailsHistory != null) {
            certs = lorviFenDetailsHistory.getHistory();
            times = lorviFenDetailsHistory.getTimestamps();
            // Linear search by certificate number. When the loop breaks, index is the position of
            // the match.
            int index = 0;
            boolean exists = false;
            for (final CertDetails certDetails : certs) {
                String number = certDetails.getCertInfo().getCertNo();
                if (number.equals(details.getCertInfo().getCertNo())) {
                    exists = true;
                    break;
                }
                index++;
            }
            if (exists) {
                // A match at index 3 is removed and the new details are put at 0. A match already
                // at 0 is left in place on a first visit and replaced only when allowAnyPosition
                // is true, as on refresh.
                if (index != 0 || allowAnyPosition) { // reorder and update if needed
                    certs.remove(index);
                    certs.add(0, details);
                    // The timestamp moves with its entry, so a revisited cert keeps the date it
                    // was first added, not today's.
                    String storeDate = times.get(index);
                    times.remove(index);
                    times.add(0, storeDate);
                }
                updatedLorviFenDetailsHistory = new LorviFenDetailsHistory(certs, times);
            } else { // not present in cache
                // The limit comes from the history_size_pref string setting, 100 by default. Only
                // one entry is evicted per call, so a list already above a lowered limit keeps its
                // length as entries are added.
                if (certs.size() >= Integer.parseInt(settingsPrefs.getString("history_size_pref", "100"))) { // cache is full, delete the last element
                    certs.remove(certs.size() - 1);
                    times.remove(times.size() - 1);
                }
                // add to first position
                certs.add(0, details);
                times.add(0, date);

                updatedLorviFenDetailsHistory = new LorviFenDetailsHistory(certs, times);
            }
        } else {
            certs = new ArrayList<>();
            times = new ArrayList<>();
            certs.add(details);
            times.add(date);
            updatedLorviFenDetailsHistory = new LorviFenDetailsHistory(certs, times);
        }
        // The updated lists are always saved back under the same key, even when nothing was
        // reordered.
        cacheManager.save(getString(R.string.cert_history_name), updatedLorviFenDetailsHistory, LorviFenDetailsHistory.class);
    }

    /**
     * Counts resumes in the app's private preferences and asks for a store review on every third
     * one: counts 3, 6, 9 and so on. Returning from any screen opened here counts as a resume too.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        int count = sharedPreferences.getInt("reviewAppCount", 0);
        sharedPreferences.edit().putInt("reviewAppCount", count + 1).apply();
        if (sharedPreferences.getInt("reviewAppCount", 0) % 3 == 0) {
            triggerReview();
        }
    }

    /**
     * Requests review info from the Play review API and launches the review flow only if that
     * request succeeds. Completion of the flow is ignored.
     */
    private void triggerReview() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                Task flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                });
            }
        });
    }

    /**
     * Converts the display's pixel size to dp and compares the smaller side with 720. A 1600 by
     * 2560 px screen at density 2.0 is 800 by 1280 dp, and 800 > 720, so it counts as a tablet.
     */
    public boolean isTablet() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;
        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;
        float smallestWidth = Math.min(widthDp, heightDp);
        return smallestWidth > 720;
    }

    /**
     * Saving details here is what lets onCreate skip both the intent and the history update after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("certDetails", details);
        super.onSaveInstanceState(outState);
    }

    /**
     * Null becomes an empty string, so TextUtils.isEmpty on the result treats null, empty and
     * whitespace-only input alike.
     */
    public String safeTrim(String string) {
        if (string == null) {
            return "";
        } else {
            return string.trim();
        }
    }

    /**
     * Converts dp to pixels with the current density and truncates the result. 8dp at density
     * 2.625 is 21.0, so it gives 21 px.
     */
    private int dpToPix(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * For coins only, diff is how far the last child's bottom lies below the visible area. The
     * check skips banknotes because video_container and the chip are bound only by
     * initializeCoinView.
     */
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!details.getCertInfo().isCurrency()) {
            View v = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
            int diff = (v.getBottom() - (nestedScrollView.getHeight() + scrollY));
            // The chip hides once the remaining distance is at most three quarters of the video
            // container's height. With a 400 px container the threshold is 300, so a child bottom
            // of 3000, a view height of 1800 and scrollY of 950 give a diff of 250, which hides
            // it.
            if (diff <= (0.75 * video_container.getHeight())) {
                watchVideoChip.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Fills the banknote layout: NFC state, an image slider, optional text rows and population. It
     * is called from onCreate and after a refresh, so the slider is emptied before it is rebuilt.
     */
    private void setBanknoteValues() {
        setupNFC();
        List<String> images = new ArrayList<>();
        mSlider.removeAllSliders();

        if (details.getImagesInfo().doesHaveValue()) {
            mSlider.setVisibility(View.VISIBLE);
            // The images list holds popup URLs at the same indexes as the image entries, so
            // images.get(i) below matches entry i even when entries with empty URLs are skipped.
            for (ImagesInfoChild imagesInfoChild : details.getImagesInfo().getImagesInfoChild()) {
                images.add(imagesInfoChild.getPopupUrl());
            }
            boolean atLeastOneValidImage = false;
            for (int i = 0; i < details.getImagesInfo().getImagesInfoChild().size(); i++) {
                if (!details.getImagesInfo().getImagesInfoChild().get(i).getPopupUrl().equals("")) {
                    BaseSliderView image = new DefaultSliderView(this);
                    // An image category id of 22 gets the obverse caption, and any other id gets
                    // the reverse caption.
                    int title = details.getImagesInfo().getImagesInfoChild().get(i).getCatID() == 22 ? R.string.obverse_caption : R.string.reverse_caption;
                    image.description(getString(title))
                            .image(details.getImagesInfo().getImagesInfoChild().get(i).getPopupUrl())
                            .bundle(new Bundle())
                            .centerCrop(true)
                            .setOnSlideClickListener(slider -> {
                                Intent intent = new Intent(CertActivity.this, FullscreenImageActivity.class);
                                intent.putExtra("url", slider.getBundle().getString("url"));
                                intent.putExtra("certNo", details.getCertInfo().getCertNo());
                                startActivity(intent);
                            });
                    // The URL is stored in the slide's own bundle so the click handler reads it
                    // from the tapped slide, not from a loop variable.
                    image.getBundle().putString("url", images.get(i));
                    mSlider.addSlider(image);
                    atLeastOneValidImage = true;
                }
            }
            // If every popup URL is empty, no slide was added and the slider is hidden.
            if (!atLeastOneValidImage) {
                mSlider.setVisibility(View.GONE);
            }
            // Auto cycling is stopped so slides change only when swiped.
            mSlider.stopAutoCycle();
            mSlider.getPagerIndicator().setDefaultIndicatorColor(getResources().getColor(R.color.darkGray), getResources().getColor(R.color.mediumGray));
            // The test counts all image entries, not only those with a URL. With one entry, the
            // pager indicator is hidden and an empty transformer is set.
            if (details.getImagesInfo().getImagesInfoChild().size() == 1) {
                mSlider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                mSlider.setPagerTransformer(false, new BaseTransformer() {
                    @Override
                    protected void onTransform(View view, float position) {
                        // No page transition for a single image
                    }
                });
            }
        } else {
            mSlider.setVisibility(View.GONE);
        }

        // Each optional row below is hidden when its value is blank after safeTrim, and shown with
        // the untrimmed value otherwise.
        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getDisplayNoteNo()))) {
            banknoteNumberContainer.setVisibility(View.GONE);
        } else {
            banknoteNumberContainer.setVisibility(View.VISIBLE);
            noteNumber.setText(details.getCertInfo().getDisplayNoteNo());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getCurrencySerialNumber()))) {
            serialNumberContainer.setVisibility(View.GONE);
        } else {
            serialNumberContainer.setVisibility(View.VISIBLE);
            serialNumber.setText(details.getCertInfo().getCurrencySerialNumber());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getPlateNo()))) {
            plateNoContainer.setVisibility(View.GONE);
        } else {
            plateNoContainer.setVisibility(View.VISIBLE);
            plateNumberText.setText(details.getCertInfo().getPlateNo());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getCurrencyDate()))) {
            currDateContainer.setVisibility(View.GONE);
        } else {
            currDateContainer.setVisibility(View.VISIBLE);
            date.setText(details.getCertInfo().getCurrencyDate());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getDenomination()))) {
            currDenominationContainer.setVisibility(View.GONE);
        } else {
            currDenominationContainer.setVisibility(View.VISIBLE);
            denomination.setText(details.getCertInfo().getDenomination());
        }

        // The row shows when either catalog number is set. If the formatted text starts or ends
        // with a comma, every comma is removed and the text is trimmed again.
        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getCatalogNo1())) && TextUtils.isEmpty(safeTrim(details.getCertInfo().getCatalogNo2()))) {
            catalogContainer.setVisibility(View.GONE);
        } else {
            catalogContainer.setVisibility(View.VISIBLE);
            String catalogFormat = getString(R.string.catalog_format, details.getCertInfo().getCatalog1LongDesc(), details.getCertInfo().getCatalogNo1(), details.getCertInfo().getCatalog2LongDesc(), details.getCertInfo().getCatalogNo2()).trim();
            if (catalogFormat.startsWith(",") || catalogFormat.endsWith(",")) {
                catalogFormat = catalogFormat.replaceAll(",", "");
            }
            catalogText.setText(catalogFormat.trim());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getPedigree()))) {
            banknotePedigreeContainer.setVisibility(View.GONE);
        } else {
            banknotePedigreeContainer.setVisibility(View.VISIBLE);
            banknotePedigreeText.setText(details.getCertInfo().getPedigree());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getCountry()))) {
            currCountryContainer.setVisibility(View.GONE);
        } else {
            currCountryContainer.setVisibility(View.VISIBLE);
            country.setText(details.getCertInfo().getCountry());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getGradeDesc()))) {
            currGradeContainer.setVisibility(View.GONE);
        } else {
            currGradeContainer.setVisibility(View.VISIBLE);
            grade.setText(details.getCertInfo().getGradeDesc());
        }

        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getQualifiers()))) {
            qualifiersContainer.setVisibility(View.GONE);
        } else {
            qualifiersContainer.setVisibility(View.VISIBLE);
            qualifiersText.setText(details.getCertInfo().getQualifiers());
        }

        // The details row is always shown, falling back to the not_available text when the
        // banknote details are empty.
        detailsContainer.setVisibility(View.VISIBLE);
        detailsText.setText(!TextUtils.isEmpty(details.getCertInfo().getBanknoteDetails()) ? details.getCertInfo().getBanknoteDetails() : getString(R.string.not_available));


        if (TextUtils.isEmpty(safeTrim(details.getCertInfo().getSigners()))) {
            signersContainer.setVisibility(View.GONE);
        } else {
            signersContainer.setVisibility(View.VISIBLE);
            signersText.setText(details.getCertInfo().getSigners());
        }

        // Banknote population counts are plain numbers from String.valueOf, without the grouping
        // the coin layout uses.
        if (details.getPopInfo().doesHaveValue()) {
            currPopText.setVisibility(View.VISIBLE);
            currPopText.setText(String.valueOf(details.getPopInfo().getPopulation()));
            currPopHigherText.setText(String.valueOf(details.getPopInfo().getPopHigher()));
        } else {
            currPopText.setVisibility(View.GONE);
        }
    }


    /**
     * isOnlyButton gives a single got-it button that only closes the dialog. Otherwise isFinish
     * decides whether the labelled button and cancelling both finish the activity, or the button
     * just dismisses.
     */
    private void showDialog(String title, String message, String buttonText, boolean isOnlyButton, boolean isFinish) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        final AlertDialog dialog = builder.create();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        if (isOnlyButton) {
            builder.setPositiveButton(getString(R.string.got_it_btn), (dialog1, which) -> dialog.dismiss());
        } else {
            if (isFinish) {
                builder.setOnCancelListener(dialog1 -> finish());
                builder.setPositiveButton(buttonText, (dialog1, which) -> {
                    dialog.dismiss();
                    finish();
                });
            } else {
                builder.setPositiveButton(buttonText, (dialog1, which) -> dialog.dismiss());
            }
        }
        builder.show();
    }

    /**
     * Binds the custom tabs service while the screen is visible, paired with the unbind in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        mCustomTabActivityHelper.bindCustomTabsService(this);
    }

    @Override
    public void onStop() {
        // mSlider is bound only for banknotes, so it is null on coin pages and is checked before
        // use.
        if (mSlider != null) {
            mSlider.stopAutoCycle();
        }

        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(this);
    }

}
