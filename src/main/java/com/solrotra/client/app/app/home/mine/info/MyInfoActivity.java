/*
 * Shows and edits the user's profile: avatar, nickname, gender, birthday and location. initData
 * builds a gender dialog, a date picker and a three-level location picker once. onViewClicked
 * either opens the avatar or nickname screen or shows the matching picker, and each picker's
 * callback writes its choice into that row's text view and recolours it. Location data comes from
 * an AddressDataLoader, which is handed to the picker on its first show and released in onDestroy.
 * Nickname changes come back through an event-bus subscriber.
 */
package com.solrotra.client.app.app.home.mine.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.dialog.SexSelectDialog;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class MyInfoActivity extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_user_avatar)
    GlideImageView ivUserAvatar;
    @BindView(R.id.tv_xh_account)
    TextView tvXhAccount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;


    private com.bigkoo.pickerview.view.TimePickerView birthdayPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView locationPicker;
    private SexSelectDialog genderDialog;
    private AddressDataLoader locationData;
    /**
     * Order matters. In onViewClicked, a match with index 0 gives the dialog code 1 and index 1
     * gives code 2. These strings must equal what the gender callback writes into tvSex for the
     * match to work.
     */
    private List<String> genders = Arrays.asList("男", "女");


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("我的资料");

        // Each dialog or picker is built once here and reused on every click. onViewClicked checks
        // each for null before showing it.
        initGenderDialog();
        initBirthdayPicker();
        initLocationPicker();
    }

    /**
     * 选择性别
     */
    private void initGenderDialog() {
        genderDialog = new SexSelectDialog(activity, new SexSelectDialog.SexListener() {
            @Override
            public void onSexSelected(String gender) {
                tvSex.setText(gender);
                // The birthday and location callbacks apply this same colour when a value is
                // chosen.
                tvSex.setTextColor(ResourceUtils.getColor(R.color.body_second_supply));
            }
        });
    }

    /**
     * 选择生日
     */
    private void initBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from zero, so (1990, 0, 1) is 1 January 1990.
        selectedDate.set(1990, 0, 1);//时间默认值
        Calendar startDate = Calendar.getInstance();
        startDate.set(1960, 0, 1);//开始时间
        // endDate keeps the current moment, so the allowed range runs from 1 January 1960 up to
        // now and a future birthday cannot be picked.
        Calendar endDate = Calendar.getInstance();
        // The setType flags show only the year, month and day wheels, so the hour, minute and
        // second labels are never displayed. The confirmed date is delivered to onTimeSelect.
        birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(activity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // yyyy-MM-dd pads with zeros, for example 5 March 1990 becomes 1990-03-05.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                tvBirthday.setText(formatter.format(date));
                tvBirthday.setTextColor(ResourceUtils.getColor(R.color.body_second_supply));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_save);
                        //完成
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheels' current date to onTimeSelect, which
                                // writes the text. dismiss then closes the picker.
                                birthdayPicker.returnData();
                                birthdayPicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(13)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(3.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(ResourceUtils.getColor(R.color.divider_Oxffededed))
                .setTextColorCenter(ResourceUtils.getColor(R.color.body_supply))
                .setTextColorOut(ResourceUtils.getColor(R.color.body_second_supply))
                .setBgColor(0)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate).build();

    }

    /**
     * 选择地区
     */
    private void initLocationPicker() {
        // The loader is created before the picker, but its lists are only given to the picker on
        // first show, once isDataLoaded reports true.
        locationData = new AddressDataLoader();
        // setSelectOptions(0, 0, 0) starts every wheel on its first entry. isRestoreItem sends the
        // lower wheels back to their first entry when a higher wheel changes.
        locationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(activity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indexes are nested: options1 picks the province, options2 a city inside it
                // and options3 an area inside that city, so the three lists must stay aligned by
                // index. For example, (2, 0, 1) joins province 2, its first city and that city's
                // second area with hyphens.
                String location = locationData.getProvinces().get(options1).getPickerViewText()
                        + "-" + locationData.getCities().get(options1).get(options2)
                        + "-" + locationData.getAreas().get(options1).get(options2).get(options3);
                tvLocation.setText(location);
                tvLocation.setTextColor(ResourceUtils.getColor(R.color.body_second_supply));
            }
        }).setLayoutRes(R.layout.pickerview_custom_location, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_save);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel indexes to onOptionsSelect before
                        // the picker is dismissed.
                        locationPicker.returnData();
                        locationPicker.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(13)
                .setLineSpacingMultiplier(3.5f)
                .setDividerColor(ResourceUtils.getColor(R.color.divider_Oxffededed))
                .setTextColorCenter(ResourceUtils.getColor(R.color.body_supply))
                .setTextColorOut(ResourceUtils.getColor(R.color.body_second_supply))
                .setSelectOptions(0, 0, 0)
                .setBgColor(0)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x60000000).build();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void retry() {

    }


    @OnClick({R.id.iv_user_avatar, R.id.rl_nickname, R.id.rl_sex, R.id.rl_birthday, R.id.rl_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_avatar:
                startActivity(new Intent(activity, MyAvatarActivity.class));
                break;
            case R.id.rl_nickname:
                // The current nickname text is passed under the user_nickname key. The new value
                // comes back through onNicknameModified, not through an activity result.
                Intent intent = new Intent(activity, MyNicknameActivity.class);
                intent.putExtra("user_nickname", tvNickname.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_sex:
                if (genderDialog != null) {
                    // The dialog's preselection comes from the displayed text. A match with the
                    // first gender string gives 1, the second gives 2, and any other text gives 0.
                    if (tvSex.getText().toString().equals(genders.get(0))) {
                        genderDialog.setSex(1).show();
                    } else if (tvSex.getText().toString().equals(genders.get(1))) {
                        genderDialog.setSex(2).show();
                    } else {
                        genderDialog.setSex(0).show();
                    }
                }
                break;
            case R.id.rl_birthday:
                if (birthdayPicker != null) {
                    birthdayPicker.show();
                }
                break;
            case R.id.rl_location:
                // Taps are ignored until the loader reports its data ready, so an early tap shows
                // nothing.
                if (locationPicker != null && locationData.isDataLoaded()) {
                    // Hand the address data to the picker only once
                    if (!locationData.isPickerShown()) {
                        locationPicker.setPicker(locationData.getProvinces(), locationData.getCities(), locationData.getAreas());
                        // The flag lives on the loader, so setPicker runs once per loader
                        // instance.
                        locationData.setPickerShown(true);
                    }
                    locationPicker.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the loader.
        if (locationData != null) {
            locationData.release();
        }
    }


    /**
     * Called by the event bus for events posted with this tag and a String payload. The new name
     * also becomes the text that onViewClicked passes to the nickname screen next time.
     */
    @Subscriber(tag = "user_nickname_modify_success")
    public void onNicknameModified(String name) {
        tvNickname.setText(name);
    }
}
