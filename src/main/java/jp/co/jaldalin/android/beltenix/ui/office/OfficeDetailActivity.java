/*
 * Shows an office's details: name, address, phone, homepage, header and hours messages, a banner
 * image and an optional morning and afternoon table covering seven days. onCreate creates the
 * presenter, starts it and binds it to live data, and the presenter hands data back through
 * setOfficeInformation. initView builds the adapter over two shared RestDate rows, and
 * setTableData later changes those same rows in place and then notifies the adapter. So initView
 * must run before table data arrives, because setTableData uses the adapter that initView creates.
 */
package jp.co.jaldalin.android.beltenix.ui.office;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.entity.display.RestDate;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.office.OfficeDetailContract;
import jp.co.jaldalin.android.beltenix.presentation.office.OfficeDetailPresenter;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.adapter.DateAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class OfficeDetailActivity extends TopNavActivity implements OfficeDetailContract.View {
    public OfficeDetailContract.Presenter presenter;
    /**
     * Starts with whatever the superclass getter returns; after that, getTAG and setTAG here read
     * and write only this field.
     */
    private String TAG = super.getTAG();
    /**
     * Holds exactly the two rows dateAm and datePm, added in initView; the adapter displays these
     * same objects, so later changes to them show after notifyDataSetChanged.
     */
    private List<RestDate> listRestDate = new ArrayList<>();
    /**
     * These starting values are what the table shows until setTableData overwrites the time and
     * all seven type fields of both rows.
     */
    private RestDate dateAm = new RestDate("", 1, 1, 1, 0, 0, 1, 1);
    private RestDate datePm = new RestDate("", 0, 0, 0, 0, 0, 0, 1);
    private DateAdapter adapter;

    /**
     * Throws Kotlin's uninitialized-property exception if read before setPresenter; onCreate sets
     * it first, so later calls succeed.
     */
    @Override
    public OfficeDetailContract.Presenter getPresenter() {
        OfficeDetailContract.Presenter presenter2 = presenter;
        if (presenter2 != null) {
            return presenter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void setPresenter(OfficeDetailContract.Presenter presenter) {
        if (presenter != null) {
            this.presenter = presenter;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override
    public String getTAG() {
        return this.TAG;
    }

    /**
     * A null tag fails the null-parameter check and throws, so TAG never becomes null.
     */
    @Override
    public void setTAG(String str) {
        if (str != null) {
            TAG = str;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_office_detail;
    }

    @Override
    public void initView() {
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.title_top_hospital);
        setListener();

        listRestDate.add(dateAm);
        listRestDate.add(datePm);
        // The adapter is created only here, so setTableData, which calls
        // adapter.notifyDataSetChanged, depends on initView having run.
        adapter = new DateAdapter(listRestDate, this);
        ListView lv = (ListView)findViewById(R.id.lv);
        Intrinsics.checkNotNullExpressionValue(lv, "lv");
        lv.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter is set, started and bound before super.onCreate, so getPresenter no longer
        // throws from this point on.
        setPresenter(new OfficeDetailPresenter(new ApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE));
        getPresenter().start();
        getPresenter().observeLiveData(this);

        super.onCreate(bundle);
    }

    @Override
    public void setOfficeInformation(OfficeInformation officeInformation) {
        if (officeInformation == null) {
            Intrinsics.checkNotNullParameter(null, "officeInformation");
            throw null;
        }

        OfficeInformation.Office office = officeInformation.getOffice();
        // When office is null, these four views keep their current content. Otherwise a null name,
        // address or phone shows as empty text, while a null or blank homepage URL hides its view.
        if (office != null) {
            TextView tv_hop_name = (TextView)findViewById(R.id.tv_hop_name);
            Intrinsics.checkNotNullExpressionValue(tv_hop_name, "tv_hop_name");
            String name = office.getName();
            if (name == null) {
                name = "";
            }
            tv_hop_name.setText(name);

            TextView tv_address = (TextView)findViewById(R.id.tv_address);
            Intrinsics.checkNotNullExpressionValue(tv_address, "tv_address");
            String address = office.getAddress();
            if (address == null) {
                address = "";
            }
            tv_address.setText(address);

            TextView tv_phone = (TextView)findViewById(R.id.tv_phone);
            Intrinsics.checkNotNullExpressionValue(tv_phone, "tv_phone");
            String tel = office.getTel();
            if (tel == null) {
                tel = "";
            }
            tv_phone.setText(tel);

            String hpUrl = office.getHpUrl();
            TextView tv_url = (TextView)findViewById(R.id.tv_url);
            Intrinsics.checkNotNullExpressionValue(tv_url, "tv_url");
            // isBlank also treats whitespace-only text as blank, so "  " hides the view just like
            // null does.
            if (hpUrl == null || StringsKt.isBlank(hpUrl)) {
                tv_url.setVisibility(View.GONE);
            } else {
                tv_url.setVisibility(View.VISIBLE);
                tv_url.setText(office.getHpUrl());
            }
        }

        OfficeInformation.WebConfig webConfig = officeInformation.getWebConfig();
        if (webConfig != null) {
            String msgHead = webConfig.getMsgHeader();
            TextView tv_msg_head = (TextView)findViewById(R.id.tv_msg_head);
            Intrinsics.checkNotNullExpressionValue(tv_msg_head, "tv_msg_head");
            if (msgHead == null || StringsKt.isBlank(msgHead)) {
                tv_msg_head.setVisibility(View.GONE);
            } else {
                tv_msg_head.setVisibility(View.VISIBLE);
                tv_msg_head.setText(webConfig.getMsgHeader());
            }

            String msgOpen = webConfig.getMsgOpens();
            TextView tv_business_hours = (TextView)findViewById(R.id.tv_business_hours);
            Intrinsics.checkNotNullExpressionValue(tv_business_hours, "tv_business_hours");
            TextView msg_opens = (TextView)findViewById(R.id.msg_opens);
            Intrinsics.checkNotNullExpressionValue(msg_opens, "msg_opens");
            // The opening-hours caption and its message are hidden or shown together; the
            // closed-day pair below follows the same rule.
            if (msgOpen == null || StringsKt.isBlank(msgOpen)) {
                tv_business_hours.setVisibility(View.GONE);
                msg_opens.setVisibility(View.GONE);
            } else {
                tv_business_hours.setVisibility(View.VISIBLE);
                msg_opens.setVisibility(View.VISIBLE);
                msg_opens.setText(webConfig.getMsgOpens());
            }

            String msgClosed = webConfig.getMsgClosed();
            TextView tv_closed_day = (TextView)findViewById(R.id.tv_closed_day);
            Intrinsics.checkNotNullExpressionValue(tv_closed_day, "tv_closed_day");
            TextView msg_closed = (TextView)findViewById(R.id.msg_closed);
            Intrinsics.checkNotNullExpressionValue(msg_closed, "msg_closed");
            if (msgClosed == null || StringsKt.isBlank(msgClosed)) {
                tv_closed_day.setVisibility(View.GONE);
                msg_closed.setVisibility(View.GONE);
            } else {
                tv_closed_day.setVisibility(View.VISIBLE);
                msg_closed.setVisibility(View.VISIBLE);
                msg_closed.setText(webConfig.getMsgClosed());
            }

            View ltvt = findViewById(R.id.ltvt);
            Intrinsics.checkNotNullExpressionValue(ltvt, "ltvt");
            ListView lv = (ListView)findViewById(R.id.lv);
            Intrinsics.checkNotNullExpressionValue(lv, "lv");
            // The table header and list appear only when the calendar flag is set. Without it
            // setTableData is skipped, and the two rows keep whatever values they had.
            if (webConfig.getCalFlg()) {
                ltvt.setVisibility(View.VISIBLE);
                lv.setVisibility(View.VISIBLE);
                setTableData(webConfig);
            } else {
                ltvt.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
            }

            // set image by url "bdata"
            String urlImage = webConfig.getBdataUrl();
            // The image is loaded, center-cropped, only for a non-blank URL; otherwise iv_target
            // is left as it is.
            if (!(urlImage == null || StringsKt.isBlank(urlImage))) {
                ((RequestBuilder) com.bumptech.glide.Glide.get(this).getRequestManagerRetriever()
                        .get(this)
                        .load(webConfig.getBdataUrl())
                        .centerCrop())
                        .into((ImageView)findViewById(R.id.iv_target));
            }
        }
    }

    /**
     * Fills the two shared rows from webConfig: sets each row's time text, moves long times out of
     * the table into the two captions below it, and maps each weekday's rest type to per-row
     * values before refreshing the adapter. A blank am or pm time falls back to the hospital_am or
     * hospital_pm string filled with an empty argument.
     */
    private final void setTableData(OfficeInformation.WebConfig webConfig) {
        dateAm.setTime(
                ((webConfig.getCalAmTm() == null || StringsKt.isBlank(webConfig.getCalAmTm()))) ?
                        getString(R.string.hospital_am, "") :
                        webConfig.getCalAmTm()
        );
        datePm.setTime(
                ((webConfig.getCalPmTm() == null || StringsKt.isBlank(webConfig.getCalPmTm()))) ?
                        getString(R.string.hospital_pm, "") :
                        webConfig.getCalPmTm()
        );

        // clear
        TextView tv_time_morning = (TextView)findViewById(R.id.tv_time_morning);
        Intrinsics.checkNotNullExpressionValue(tv_time_morning, "tv_time_morning");
        // Both captions are hidden first, so a long time from an earlier call does not stay on
        // screen when the new times are short.
        tv_time_morning.setVisibility(View.GONE);
        TextView tv_time_evening = (TextView)findViewById(R.id.tv_time_evening);
        Intrinsics.checkNotNullExpressionValue(tv_time_evening, "tv_time_evening");
        tv_time_evening.setVisibility(View.GONE);

        String amTime = dateAm.getTime();
        if (amTime == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        boolean isShortTime = false;
        // Times count as short only if both are at most 12 characters; the pm length is checked
        // only when am passes. For example, am "9:00-12:30" (10 characters) with pm "14:00-18:00
        // Sat until 17" (24) makes isShortTime false.
        if (amTime.length() <= 12) {
            String pmTime = datePm.getTime();
            if (pmTime == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            isShortTime = pmTime.length() <= 12;
        }

        // Short times stay inside the table cells as set above, and no caption is shown.
        if (isShortTime) {
            // nothing to do

        } else {
            // 時間が長い場合は表の外に表示する
            if (webConfig.getCalAmTm() == null || StringsKt.isBlank(webConfig.getCalAmTm())) {
                // nothing to do
            } else {
                // A non-blank am time is replaced in its cell by the marker from hospital_abbr_1,
                // while the full text goes to the morning caption under the same marker.
                dateAm.setTime(getString(R.string.hospital_am, getString(R.string.hospital_abbr_1, "")));

                tv_time_morning.setVisibility(View.VISIBLE);
                tv_time_morning.setText(
                        getString(R.string.hospital_abbr_1, webConfig.getCalAmTm())
                );
            }

            if (webConfig.getCalPmTm() == null || StringsKt.isBlank(webConfig.getCalPmTm())) {
                // nothing to do

            } else {
                tv_time_evening.setVisibility(View.VISIBLE);

                // The pm marker depends on whether the morning caption is shown: with no am
                // caption, pm takes the first marker (abbr_1); otherwise it takes the second
                // (abbr_2), so each marker points to one caption.
                if (tv_time_morning.getVisibility() == View.GONE) {
                    datePm.setTime(getString(R.string.hospital_pm, getString(R.string.hospital_abbr_1, "")));

                    tv_time_evening.setText(
                            getString(R.string.hospital_abbr_1, webConfig.getCalPmTm())
                    );
                } else {
                    datePm.setTime(getString(R.string.hospital_pm, getString(R.string.hospital_abbr_2, "")));

                    tv_time_evening.setText(
                            getString(R.string.hospital_abbr_2, webConfig.getCalPmTm())
                    );
                }
            }
        }

        // Each weekday pair gives the am row's value first and the pm row's value second. W1 to W6
        // fill type0 to type5 in order.
        kotlin.Pair<Integer, Integer> pairW1 = getDateType(webConfig.getRestTypeW1());
        dateAm.setType0(pairW1.getFirst());
        datePm.setType0(pairW1.getSecond());

        kotlin.Pair<Integer, Integer> pairW2 = getDateType(webConfig.getRestTypeW2());
        dateAm.setType1(pairW2.getFirst());
        datePm.setType1(pairW2.getSecond());

        kotlin.Pair<Integer, Integer> pairW3 = getDateType(webConfig.getRestTypeW3());
        dateAm.setType2(pairW3.getFirst());
        datePm.setType2(pairW3.getSecond());

        kotlin.Pair<Integer, Integer> pairW4 = getDateType(webConfig.getRestTypeW4());
        dateAm.setType3(pairW4.getFirst());
        datePm.setType3(pairW4.getSecond());

        kotlin.Pair<Integer, Integer> pairW5 = getDateType(webConfig.getRestTypeW5());
        dateAm.setType4(pairW5.getFirst());
        datePm.setType4(pairW5.getSecond());

        kotlin.Pair<Integer, Integer> pairW6 = getDateType(webConfig.getRestTypeW6());
        dateAm.setType5(pairW6.getFirst());
        datePm.setType5(pairW6.getSecond());

        // W0 is stored last, in type6, after W6.
        kotlin.Pair<Integer, Integer> pairW0 = getDateType(webConfig.getRestTypeW0());
        dateAm.setType6(pairW0.getFirst());
        datePm.setType6(pairW0.getSecond());

        // The rows were changed in place, so this refresh is needed for the list to show the new
        // values.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void load(boolean isShowStartDialog) {
    }

    public final void setListener() {
        // Tapping ll_left runs ClickListener, which closes the activity.
        OnClickExtentionsKt.setSafeClickListener((LinearLayout)findViewById(R.id.ll_left), new ClickListener());
    }

    /**
     * A one-argument Kotlin function object: the generic invoke casts its argument to
     * LinearLayout, calls the typed overload, and returns Unit.
     */
    final class ClickListener extends kotlin.jvm.internal.Lambda implements Function1 {

        ClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object viewItem) {
            invoke((LinearLayout)viewItem);
            return Unit.INSTANCE;
        }

        public final void invoke(LinearLayout linearLayout) {
            // The tapped view is ignored; finish simply closes this screen.
            finish();
        }
    }

    /**
     * Maps a rest type to the (am, pm) values:
     * null -> (1,1), "am" -> (0,1), "pm" -> (1,0), anything else -> (0,0)
     */
    private final kotlin.Pair<Integer, Integer> getDateType(String str) {
        kotlin.Pair<Integer, Integer> pair;
        if (str == null) {
            pair = new kotlin.Pair<>(1, 1);

        } else {
            // The hash is compared first and equals confirms the match. "am" hashes to 97*31+109 =
            // 3116, and "pm" to 112*31+109 = 3581.
            int hashCode =  str.hashCode();
            if (hashCode == 3116) {
                if (str.equals("am")) {
                    return new kotlin.Pair<>(0, 1);
                }

            } else if (hashCode == 3581 && str.equals("pm")) {
                return new kotlin.Pair<>(1, 0);
            }
            // Any non-null string other than exactly "am" or "pm" ends here, including one with a
            // matching hash but different text, or a different case such as "AM".
            pair = new kotlin.Pair<>(0, 0);
        }

        return pair;
    }

}
