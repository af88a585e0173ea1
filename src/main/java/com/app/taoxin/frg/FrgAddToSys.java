/*
 * Collects a person's details on a registration form, checks them and sends them to the server as
 * an MUnionUser through ProtoFactory. create sets the layout, findVMethod binds every view field,
 * and createWindowAndListener builds the dropdown popups; each popup's selection listener writes
 * both a label TextView and a matching field. The union is chosen on a separate screen launched
 * for a result, and onActivityResult stores its id in selectedId. The confirm button runs
 * upLoadData, which checks the inputs in a fixed order and stops at the first failure with a
 * toast. The server reply arrives in MAddUnionUser, which closes the screen when the request is
 * accepted.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.utils.DateLists;
import com.app.taoxin.view.DropdownPopup;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MUnionUser;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FrgAddToSys extends BaseFrg {

    /**
     * Request code for the union picker; onActivityResult only accepts a result that carries this
     * code together with FrgBelongUnion.RESULT_UNION_CODE.
     */
    public static final int REQUEST_FRGADDTOSYS_CODE = 1000;

    public EditText et_name; // 姓名
    public RadioButton rb_man; // 性别：男
    public RadioButton rb_woman; // 性别：女
    public EditText et_phone_num; // 联系电话
    public LinearLayout ll_birthday_year; // 出生日期：年
    public LinearLayout ll_birthday_month; // 出生日期：月
    public LinearLayout ll_birthday_day; // 出生日期：日
    public TextView tv_birthday_year;
    public TextView tv_birthday_month;
    public TextView tv_birthday_day;
    public ImageView iv_birthday_year;
    public ImageView iv_birthday_month;
    public ImageView iv_birthday_day;
    public EditText et_id_card_num; // 身份证号
    public EditText et_address; // 联系地址
    public RelativeLayout rl_census; // 户籍类型
    public RelativeLayout rl_nation; // 民族
    public RelativeLayout rl_culture; // 文化程度
    public RelativeLayout rl_employment; // 就业状态
    public RelativeLayout rl_grade; // 在职职务
    public TextView tv_census_category;
    public TextView tv_nation;
    public TextView tv_culture;
    public TextView tv_employment;
    public TextView tv_grade;
    public ImageView iv_census_category;
    public ImageView iv_nation;
    public ImageView iv_culture;
    public ImageView iv_employment;
    public ImageView iv_grade;
    public LinearLayout ll_join_year; // 入会时间：年
    public LinearLayout ll_join_month; // 入会时间：月
    public LinearLayout ll_join_day; // 入会时间：日
    public TextView tv_join_year;
    public TextView tv_join_month;
    public TextView tv_join_day;
    public ImageView iv_join_year;
    public ImageView iv_join_month;
    public ImageView iv_join_day;
    public Button btn_confirm; // 确定
    public RelativeLayout rl_belong;
    public TextView tv_belong;

    /**
     * Each popup is paired with the field below it, which holds its last selection; all popups are
     * created in createWindowAndListener, not at declaration.
     */
    public DropdownPopup birthdayYearWindow; // 出生日期：年选择框
    /**
     * Chosen birth year, where 0 means nothing is chosen yet; the day row checks this before
     * opening its list, and birthdayMonth is reset to 0 whenever a new year is picked.
     */
    public int birthdayYear;
    public DropdownPopup birthdayMonthWindow; // 出生日期：月选择框
    public int birthdayMonth;
    public DropdownPopup birthdayDayWindow; // 出生日期：日选择框
    public int birthdayDay;
    public DropdownPopup joinYearWindow; // 入会日期：年选择框
    /**
     * Same rule as the birthday fields: 0 means not chosen, and a new join year resets joinMonth
     * to 0.
     */
    public int joinYear;
    public DropdownPopup joinMonthWindow; // 入会日期：月选择框
    public int joinMonth;
    public DropdownPopup joinDayWindow; // 入会日期：日选择框
    public int joinDay;
    public DropdownPopup censusWindow; // 户籍类型选择框
    /**
     * Holds the chosen list position as a string, not the label, and stays null until a choice is
     * made; upLoadData parses it back to an Integer, so the order of the census list defines the
     * code that is sent.
     */
    public String censusCategory = null; // 0为城镇户籍，1为农业户籍，2为居住证
    public DropdownPopup nationWindow; // 民族选择框
    /**
     * Same position-as-string scheme as censusCategory, indexing the nation list.
     */
    public String nation = null;
    public DropdownPopup cultureWindow; // 文化程度选择框
    /**
     * Position in the culture list as a string, or null if nothing is picked.
     */
    public String culture = null;
    public DropdownPopup employmentWindow; // 就业状态选择框
    public String employment = null;
    public DropdownPopup gradeWindow; // 在职职务选择框
    public String grade = null;

    public RadioGroup radio_group;

    /**
     * Id of the chosen union; it stays empty until onActivityResult fills it, and upLoadData
     * refuses to submit while it is null or empty.
     */
    public String selectedId = "";

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(R.layout.add_to_sys_info);
        // Keeps the soft keyboard hidden when the form first opens, rather than showing it over
        // the fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Must run before anything touches the view fields, because they are only assigned inside
        // findVMethod.
        initView();
        // loaddata has an empty body, so create does nothing beyond building the form.
        loaddata();
    }

    private void initView() {
        findVMethod();

        // Male is preselected, so a sex value is set even if the user never touches the radio
        // group.
        rb_man.setChecked(true);

        // Runs after findVMethod because the listeners it installs refer to the bound labels, rows
        // and arrow icons.
        createWindowAndListener();

        // 所属工会
        tv_belong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the union picker inside a TitleAct with the given title; its answer comes
                // back through onActivityResult with this request code.
                ActivityLauncher.startActivityForResult(getActivity(), REQUEST_FRGADDTOSYS_CODE, FrgBelongUnion.class, TitleAct.class, new Object[]{"title", "所属工会"});
            }
        });

        // The wrapped listener calls upLoadData, and nothing is sent unless every check in that
        // method passes.
        btn_confirm.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                upLoadData();
            }
        }));

    }

    /**
     * Binds each widget field to its id in the add_to_sys_info layout; every other method assumes
     * this has already run.
     */
    private void findVMethod() {
        et_name = (EditText) findViewById(R.id.et_name);
        rl_belong = (RelativeLayout) findViewById(R.id.rl_belong);
        tv_belong = (TextView) findViewById(R.id.tv_belong);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        ll_birthday_year = (LinearLayout) findViewById(R.id.ll_birthday_year);
        ll_birthday_month = (LinearLayout) findViewById(R.id.ll_birthday_month);
        ll_birthday_day = (LinearLayout) findViewById(R.id.ll_birthday_day);
        tv_birthday_year = (TextView) findViewById(R.id.tv_birthday_year);
        tv_birthday_month = (TextView) findViewById(R.id.tv_birthday_month);
        tv_birthday_day = (TextView) findViewById(R.id.tv_birthday_day);
        iv_birthday_year = (ImageView) findViewById(R.id.iv_birthday_year);
        iv_birthday_month = (ImageView) findViewById(R.id.iv_birthday_month);
        iv_birthday_day = (ImageView) findViewById(R.id.iv_birthday_day);
        et_id_card_num = (EditText) findViewById(R.id.et_id_card_num);
        et_address = (EditText) findViewById(R.id.et_address);
        rl_census = (RelativeLayout) findViewById(R.id.rl_census);
        rl_nation = (RelativeLayout) findViewById(R.id.rl_nation);
        rl_culture = (RelativeLayout) findViewById(R.id.rl_culture);
        rl_employment = (RelativeLayout) findViewById(R.id.rl_employment);
        rl_grade = (RelativeLayout) findViewById(R.id.rl_grade);
        tv_census_category = (TextView) findViewById(R.id.tv_census_category);
        tv_nation = (TextView) findViewById(R.id.tv_nation);
        tv_culture = (TextView) findViewById(R.id.tv_culture);
        tv_employment = (TextView) findViewById(R.id.tv_employment);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        iv_census_category = (ImageView) findViewById(R.id.iv_census_category);
        iv_nation = (ImageView) findViewById(R.id.iv_nation);
        iv_culture = (ImageView) findViewById(R.id.iv_culture);
        iv_employment = (ImageView) findViewById(R.id.iv_employment);
        iv_grade = (ImageView) findViewById(R.id.iv_grade);
        ll_join_year = (LinearLayout) findViewById(R.id.ll_join_year);
        ll_join_month = (LinearLayout) findViewById(R.id.ll_join_month);
        ll_join_day = (LinearLayout) findViewById(R.id.ll_join_day);
        tv_join_year = (TextView) findViewById(R.id.tv_join_year);
        tv_join_month = (TextView) findViewById(R.id.tv_join_month);
        tv_join_day = (TextView) findViewById(R.id.tv_join_day);
        iv_join_year = (ImageView) findViewById(R.id.iv_join_year);
        iv_join_month = (ImageView) findViewById(R.id.iv_join_month);
        iv_join_day = (ImageView) findViewById(R.id.iv_join_day);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
    }

    // 创建下拉菜单并设置点击事件
    public void createWindowAndListener() {

        // Year items are parsed with Integer.valueOf, so DateLists.getYears must supply plain
        // numeric strings.
        birthdayYearWindow = new DropdownPopup(getContext(), DateLists.getYears(), R.layout.spinner_year_month_day);
        birthdayYearWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int index) {
                tv_birthday_year.setText(item);
                birthdayYear = Integer.valueOf(item);
                // A new year makes the month and day invalid. birthdayMonth drops to 0 and both
                // labels are emptied, so the day row refuses to open until a month is picked
                // again. The month and day popups are used here although they are created further
                // down; this works because the listener body only runs when it is called, after
                // this method has assigned them.
                birthdayMonth = 0;
                birthdayMonthWindow.clearSelection();
                birthdayDayWindow.clearSelection();
                tv_birthday_month.setText("");
                tv_birthday_day.setText("");
            }
        });
        birthdayMonthWindow = new DropdownPopup(getContext(), DateLists.getMonths(), R.layout.spinner_year_month_day);
        birthdayMonthWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int index) {
                tv_birthday_month.setText(item);
                birthdayMonth = Integer.valueOf(item);
                // A new month keeps the year but clears the day, since the valid days depend on
                // both.
                birthdayDayWindow.clearSelection();
                tv_birthday_day.setText("");
            }
        });
        // Built while birthdayYear and birthdayMonth are still 0; the day row's click handler
        // calls setItems before it shows this popup, so this first list is replaced before
        // display.
        birthdayDayWindow = new DropdownPopup(getContext(), DateLists.getDays(birthdayYear, birthdayMonth), R.layout.spinner_year_month_day);
        birthdayDayWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int index) {
                tv_birthday_day.setText(item);
                birthdayDay = Integer.valueOf(item);
            }
        });

        ll_birthday_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_birthday_year, birthdayYearWindow);
            }
        });
        ll_birthday_month.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showOrHide(iv_birthday_month, birthdayMonthWindow);
            }
        });
        ll_birthday_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both year and month must be non-zero because the day list is computed from them.
                // For example, if a later year change has reset the month to 0, the user gets this
                // toast.
                if (birthdayYear == 0 || birthdayMonth == 0) {
                    Toast.makeText(getContext(), "请您先选择年月！", Toast.LENGTH_SHORT).show();
                } else {
                    // The list is rebuilt on every open so it matches the current year and month,
                    // using whatever DateLists.getDays returns for that pair.
                    birthdayDayWindow.setItems(DateLists.getDays(birthdayYear, birthdayMonth));
                    showOrHide(iv_birthday_day, birthdayDayWindow);
                }
            }
        });

        joinYearWindow = new DropdownPopup(getContext(), DateLists.getYears(), R.layout.spinner_year_month_day);
        joinYearWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tv_join_year.setText(item);
                joinYear = Integer.valueOf(item);
                // Same reset chain as the birthday year: joinMonth goes back to 0 and both lower
                // labels are emptied.
                joinMonth = 0;
                joinMonthWindow.clearSelection();
                joinDayWindow.clearSelection();
                tv_join_month.setText("");
                tv_join_day.setText("");
            }
        });
        joinMonthWindow = new DropdownPopup(getContext(), DateLists.getMonths(), R.layout.spinner_year_month_day);
        joinMonthWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int index) {
                tv_join_month.setText(item);
                joinMonth = Integer.valueOf(item);
                joinDayWindow.clearSelection();
                tv_join_day.setText("");
            }
        });
        joinDayWindow = new DropdownPopup(getContext(), DateLists.getDays(birthdayYear, birthdayMonth), R.layout.spinner_year_month_day);
        joinDayWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int index) {
                tv_join_day.setText(item);
                joinDay = Integer.valueOf(item);
            }
        });

        ll_join_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_join_year, joinYearWindow);
            }
        });
        ll_join_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_join_month, joinMonthWindow);
            }
        });
        ll_join_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as the birthday day row, applied to the join fields.
                if (joinYear == 0 || joinMonth == 0) {
                    Toast.makeText(getContext(), "请您先选择年月！", Toast.LENGTH_SHORT).show();
                } else {
                    // The join day list is recomputed from joinYear and joinMonth each time before
                    // it is shown.
                    joinDayWindow.setItems(DateLists.getDays(joinYear, joinMonth));
                    showOrHide(iv_join_day, joinDayWindow);
                }
            }
        });

        // Each entry's index becomes the code stored in censusCategory, so inserting or reordering
        // entries changes what the server receives.
        List<String> array_census = new ArrayList<String>();
        // 0为城镇户籍，1为农业户籍，2为居住证
        array_census.add("城镇户籍");
        array_census.add("农业户籍");
        array_census.add("居住证");
        censusWindow = new DropdownPopup(getContext(), array_census, R.layout.spinner_layout);
        censusWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tv_census_category.setText(item);
                // Stores the position, not the text. The label and this field are set together, so
                // a non-empty label in upLoadData means this field is non-null.
                censusCategory = position + "";
            }
        });
        rl_census.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_census_category, censusWindow);
            }
        });

        // Nation entries, whose positions become the nation code; order matters for the same
        // reason as in the census list.
        List<String> array_nation = new ArrayList<String>();
        array_nation.add("汉族");
        array_nation.add("其他");
        array_nation.add("蒙古");
        array_nation.add("回族");
        array_nation.add("藏族");
        array_nation.add("维吾尔族");
        array_nation.add("苗族");
        array_nation.add("彝族");
        array_nation.add("壮族");
        array_nation.add("布依族");
        array_nation.add("朝鲜族");
        array_nation.add("满族");
        array_nation.add("侗族");
        array_nation.add("瑶族");
        nationWindow = new DropdownPopup(getContext(), array_nation, R.layout.spinner_layout);
        nationWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tv_nation.setText(item);
                nation = position + "";
            }
        });
        rl_nation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_nation, nationWindow);
            }
        });

        // Culture entries; the position of the picked entry is what gets sent.
        List<String> array_culture = new ArrayList<String>();
        array_culture.add("小学及以下");
        array_culture.add("初中");
        array_culture.add("高中（技校）");
        array_culture.add("中专");
        array_culture.add("大专");
        array_culture.add("大学本科");
        array_culture.add("硕士研究生");
        array_culture.add("博士研究生");
        cultureWindow = new DropdownPopup(getContext(), array_culture, R.layout.spinner_layout);
        cultureWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tv_culture.setText(item);
                culture = position + "";
            }
        });
        rl_culture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_culture, cultureWindow);
            }
        });

        // Employment entries, indexed the same way; the list order is the code order.
        List<String> array_employment = new ArrayList<String>();
        array_employment.add("在岗");
        array_employment.add("退休");
        array_employment.add("失业");
        array_employment.add("病休");
        array_employment.add("离休");
        array_employment.add("退养");
        array_employment.add("退职");
        array_employment.add("待岗");
        array_employment.add("其他");
        employmentWindow = new DropdownPopup(getContext(), array_employment, R.layout.spinner_layout);
        employmentWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tv_employment.setText(item);
                employment = position + "";
            }
        });
        rl_employment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_employment, employmentWindow);
            }
        });

        // Grade entries; each position is the code sent for that entry.
        List<String> array_grade = new ArrayList<String>();
        array_grade.add("无");
        array_grade.add("技师");
        array_grade.add("高级技师");
        array_grade.add("初级工");
        array_grade.add("中级工");
        array_grade.add("高级工");
        array_grade.add("初级职称");
        array_grade.add("中级职称");
        array_grade.add("高级职称");
        array_grade.add("其他");
        gradeWindow = new DropdownPopup(getContext(), array_grade, R.layout.spinner_layout);
        gradeWindow.setOnItemSelectedListener(new DropdownPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String item, int position) {
                tv_grade.setText(item);
                grade = position + "";
            }
        });
        rl_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHide(iv_grade, gradeWindow);
            }
        });
    }

    // 上传数据
    public void upLoadData() {
        // Values are read from the widgets' text rather than the int fields, so the date checks
        // below rely on the labels that the popup listeners keep in step with those fields.
        String name = et_name.getText().toString().trim(); // 姓名
        int sex = -1; // 性别
        if (rb_man.isChecked()) {
            sex = 1; // 男
        } else {
            sex = 2; // 女
        }
        String tel = et_phone_num.getText().toString().trim(); // 电话
        String birthYear = tv_birthday_year.getText().toString().trim();
        String birthMonth = tv_birthday_month.getText().toString().trim();
        String birthDay = tv_birthday_day.getText().toString().trim();
        String idCardNumber = et_id_card_num.getText().toString().trim(); // 身份证号码

        // Checks run in this order and stop at the first failure with a toast: name, sex, phone,
        // birth date, age, ID number, union.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), "请输入姓名！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sex == -1) {
            Toast.makeText(getContext(), "请选择性别！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            Toast.makeText(getContext(), "请输入联系电话！", Toast.LENGTH_SHORT).show();
            return;
        } else if (tel.length() != 11) {
            Toast.makeText(getContext(), "请输入11位数字联系电话！", Toast.LENGTH_SHORT).show();
            return;
        }
        String birthday = null;
        // All three labels must be filled. A year change empties month and day, so picking a new
        // year forces the user to pick both again.
        if (TextUtils.isEmpty(birthYear) || TextUtils.isEmpty(birthMonth) || TextUtils.isEmpty(birthDay)) {
            Toast.makeText(getContext(), "请完整的出生日期！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR); // 获取当前日历年份
            // Age is the difference in calendar years only, ignoring month and day. A birth year
            // 18 years before the current one gives 18 and passes; 17 years before gives 17 and is
            // rejected. Both bounds, 18 and 99, are accepted.
            int age = year - Integer.valueOf(birthYear);
            if (age < 18 || age > 99) {
                Toast.makeText(getContext(), "您的年龄应在18-99岁之间！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Built as year.month.day from the label text, exactly as the popup items show it.
                birthday = birthYear + "." + birthMonth + "." + birthDay;
            }
        }
        if (TextUtils.isEmpty(idCardNumber)) {
            Toast.makeText(getContext(), "请输入身份证号！", Toast.LENGTH_SHORT).show();
            return;
        } else if (idCardNumber.length() != 18) {
            Toast.makeText(getContext(), "请输入18位身份证号！", Toast.LENGTH_SHORT).show();
            return;
        }
        // selectedId is only filled by onActivityResult, so this blocks submission until a union
        // has been picked in FrgBelongUnion.
        if (selectedId == null || selectedId.equals("")) {
            Toast.makeText(getActivity(), "请选择所属工会", Toast.LENGTH_LONG).show();
            return;
        }
        String censusInfo = tv_census_category.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String nat = tv_nation.getText().toString().trim();
        String cul = tv_culture.getText().toString().trim();
        String emp = tv_employment.getText().toString().trim();
        String gra = tv_grade.getText().toString().trim();
        String joinYear = tv_join_year.getText().toString().trim();
        String joinMonth = tv_join_month.getText().toString().trim();
        String joinDay = tv_join_day.getText().toString().trim();
        String joinDate = null;
        // The join date is optional and is sent only when all three parts are filled; otherwise it
        // is null, and a partly filled date is dropped without a message.
        if (!TextUtils.isEmpty(joinYear) && !TextUtils.isEmpty(joinMonth) && !TextUtils.isEmpty(joinDay)) {
            joinDate = joinYear + "." + joinMonth + "." + joinDay;
        }
        // Arguments are positional. Each optional dropdown sends null when its label is empty, and
        // otherwise sends the stored position parsed back to an Integer; for example, picking the
        // third census entry sends 2.
        MUnionUser model = new MUnionUser(
                null,
                name, // 姓名
                sex, // 性别
                tel, // 电话
                birthday, // 出生
                idCardNumber, // 身份证号码
                TextUtils.isEmpty(censusInfo) ? null : Integer.valueOf(censusCategory), // 0为城镇户籍，1为农业户籍，2为居住证
                address, // 联系地址
                TextUtils.isEmpty(nat) ? null : Integer.valueOf(nation), // 民族
                TextUtils.isEmpty(cul) ? null : Integer.valueOf(culture), // 教育程度
                TextUtils.isEmpty(emp) ? null : Integer.valueOf(employment), // 就业状态
                TextUtils.isEmpty(gra) ? null : Integer.valueOf(grade), // 在职职务
                joinDate, // 入会日期
                null,
                null,
                null,
                null,
                null,
                selectedId, // 所属工会ID
                "0",
                "0",
                new ArrayList<>(),
                null,
                null
        );
        // Sends the model; the string names MAddUnionUser, the handler on this fragment that
        // receives the ApiResult.
        ProtoFactory.createAddUnionUser().load(getContext(), this, "MAddUnionUser", model);
    }

    public void MAddUnionUser(ApiResult result) {
        // A non-zero ApiResult code ends handling here, with no message shown.
        if (result.getCode() != 0) {
            return;
        }
        if (result.getData() != null) {
            MRet mRet = (MRet) result.getData();
            // An MRet code of 1 shows the "submitted for review" toast and closes the form. Any
            // other code shows the server's msg and leaves the form open so the user can correct
            // it.
            if (mRet.code == 1) {
                Toast.makeText(getContext(), "已提交审核！", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getContext(), mRet.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result code leaves selectedId and the union label
        // unchanged.
        if (requestCode == REQUEST_FRGADDTOSYS_CODE && resultCode == FrgBelongUnion.RESULT_UNION_CODE) {
            // The picker returns the union id and its display name as string extras; upLoadData
            // submits the id, and the name is only shown.
            selectedId = data.getStringExtra("id");
            tv_belong.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Replaces the default header title with the screen's own title string.
        mHeadlayout.setTitle("加入系统");
    }

    //判断隐藏与显示
    public void showOrHide(View view, DropdownPopup popup) {
        // Toggles the popup, so a second tap on the same row closes it instead of opening it
        // again. When opening, it is anchored to the row's arrow icon with a horizontal offset of
        // -250 and a vertical offset of 30.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            // 弹出下拉框
            popup.showAsDropDown(view, -250, 30);
        }
    }

    //加载数据
    public void loaddata() {

    }

}
