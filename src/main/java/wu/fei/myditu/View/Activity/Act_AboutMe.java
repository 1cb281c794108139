/*
 * Shows the about screen with the device software version, the device type, the installed app
 * version, and a forced-upgrade download flow. onCreate binds the views, paints every background
 * from bitmaps, registers the activity with the application and asks Presenter_Act_AboutMe for
 * update information. aCheckNew and the two setters record that a newer version exists and where
 * to fetch it. Tapping the status label then offers a download, and accepting runs
 * aStartStrongUpdate. That opens a progress dialog which cannot be cancelled and is driven by
 * DownLoadFileTask callbacks until the install starts or the download is judged failed. onDestroy
 * closes that dialog and releases references.
 */
package wu.fei.myditu.View.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.bean.AppInfo;
import com.cytavel.dao.AppInfoDao;
import com.zhy.autolayout.AutoLayoutActivity;

import wu.fei.myditu.Other.Public_Class.DownLoadFileTask;
import wu.fei.myditu.Other.Public_Class.Public_MyApplication;
import wu.fei.myditu.Other.Public_Class.Public_Utils;
import wu.fei.myditu.Presenter.Presenter_Act_AboutMe;
import wu.fei.myditu.R;
import wu.fei.myditu.View.Custom.AutoToolbar;
import wu.fei.myditu.View.Custom.CustomDialog_DownNow;
import wu.fei.myditu.View.Interface.Int_Act_AboutMe_View;

public class Act_AboutMe extends AutoLayoutActivity implements Int_Act_AboutMe_View {

    @BindView(R.id.public_toolbar_imageview_back)           ImageView         publicToolbarImageviewBack;
    @BindView(R.id.public_toolbar_relativelayout_back)      RelativeLayout    publicToolbarRelativelayoutBack;
    @BindView(R.id.public_toolbar_imageview_title)          ImageView         publicToolbarImageviewTitle;
    @BindView(R.id.public_toolbar_toolbar)                  AutoToolbar       publicToolbarToolbar;
    @BindView(R.id.public_toolbar_imageview_divider)        ImageView         publicToolbarImageviewDivider;
    @BindView(R.id.act_aboutme_imageview_logo)              ImageView         actAboutmeImageviewLogo;
    @BindView(R.id.act_aboume_ruanjian_version)             TextView          actAboumeRuanjianVersion;
    @BindView(R.id.act_aboume_yinjian_version)              TextView          actAboumeYinjianVersion;
    @BindView(R.id.act_aboutme_version_status)              TextView          actAboutmeVersionStatus;
    @BindView(R.id.act_aboume_relativelayout)               RelativeLayout    actAboumeRelativelayout;
    @BindView(R.id.act_changepassword_iamgeview)            ImageView         actChangepasswordIamgeview;
    @BindView(R.id.act_aboutme_linearlayout)                LinearLayout      actAboutmeLinearlayout;
    /**
     * Builder for the "升级失败" failure notice; set back to null when its confirm button is pressed.
     */
    private AlertDialog.Builder alertDialogs;
    private Public_MyApplication application;
    private Presenter_Act_AboutMe aPresenter;
    /**
     * Target version stored by setaNewAppVersion and read by onClick when the user accepts the
     * download offer; downLoadUrl below is paired with it the same way.
     */
    String newAppVersion;
    String downLoadUrl;
    CustomDialog_DownNow downNowDialog;
    /**
     * Kept so onDestroy can detach the download callback and dismiss the progress dialog if it is
     * still showing.
     */
    private AlertDialog updateDialog;
    /**
     * Reused for every image this screen loads, so it holds whichever bitmap was read last.
     */
    private Bitmap        bitmap;
    private BitmapDrawable drawable;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_aboutme);
        // Binding must come before aInitBackGround, which sets backgrounds on the bound views.
        ButterKnife.bind(this);
        aInitBackGround();
        //添加到进程集合中
        application = (Public_MyApplication) this.getApplication();
        // Paired with removeActivity in onDestroy.
        application.addActivity(this);
        aPresenter = new Presenter_Act_AboutMe(this);
        aPresenter.aGetAppVersionUpdateMessage();
        // The stored software version can be the text "null" or "0"; both show as "未知" (unknown)
        // instead.
        if (!Public_Utils.aDeviceSoftWateVersion.equals("null") && !Public_Utils.aDeviceSoftWateVersion.equals("0"))
            actAboumeRuanjianVersion.setText(Public_Utils.aDeviceSoftWateVersion);
        else
            actAboumeRuanjianVersion.setText("未知");
        actAboumeYinjianVersion.setText(Public_Utils.aDevType);
        actAboutmeVersionStatus.setText(Public_Utils.aAppVersion);
    }


/*******************************************************************检测升级*******************************************************************/
    public void aStartStrongUpdate(String aAppVersion, String aDownLoadUrl) {
        // A version equal to the installed one does nothing; any other value, for example
        // installed 1.0 and offered 1.1, proceeds to the download.
        if (!Public_Utils.aAppVersion.equals(aAppVersion)) {
           /**更新数据库中的版本信息*/
            if (this.getAppInfoDao().queryBuilder().list().size() > 0) {
                this.getAppInfoDao().update(new AppInfo(aAppVersion));
            }
           /*强制升级*/
            aCreateStartDownDialog(aDownLoadUrl);
        }
    }

    private void aCreateStartDownDialog(final String downloadUrl) {
        // The dialog is kept in a final local for the anonymous callback and in updateDialog for
        // onDestroy.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        updateDialog = dialog;
        View layout = this.getLayoutInflater().inflate(R.layout.act_update_view, null);
        final RelativeLayout dialog_bg = (RelativeLayout) layout.findViewById(R.id.act_update_view_relativelayout);
        final TextView speedText = (TextView) layout.findViewById(R.id.act_update_view_speed_textview);
        final SeekBar progressBar = (SeekBar) layout.findViewById(R.id.act_update_view_seekbar);
        bitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(dialog_bg, drawable);
        dialog.setCanceledOnTouchOutside(false);  //点击屏幕不让消失
        // The custom layout is put on the window only after show(), because AlertDialog installs
        // its own content while showing and would replace anything set earlier.
        dialog.show();
        // Returning true consumes every key, back included, so only a finished or failed download
        // closes this dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {//监听返回按钮
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        Window window = dialog.getWindow();
        window.setContentView(layout);  // 设置window属性
        // The callback is handed to DownLoadFileTask before the task is started at the end of this
        // method.
        DownLoadFileTask.Interface(new DownLoadFileTask.DownLoadclass() {
              // 无进度计数,超过阈值视为升级失败
              int i = 0;
              // Set once the install has been launched, so later Click calls cannot raise the
              // failure notice.
              boolean isDone = false;

              /***********************************************下载完成**********************************************/
              @Override public void DownloadDone() {
                  // Installs from the same folder name the download task is given below.
                  DownLoadFileTask.install("智护伞/安装包", Act_AboutMe.this);
                  dialog.dismiss();
                  // Hands null to DownLoadFileTask in place of this callback once the download has
                  // been handled.
                  DownLoadFileTask.Interface(null);
                  isDone = true;
              }

              /*****************************************网速**********************************/
              @Override public void DownloadSpeed(String netSpeed) {
                  speedText.setText(netSpeed);
              }

              /******************************************更新进度长度******************************/
              @Override public void DownLoadSize(int length) {
                  progressBar.setMax(length);
                  // Any size or progress event resets the idle count to zero.
                  i = 0;
              }

              @Override public void DownLoadProgress(int progress) {
                  progressBar.setProgress(progress);
                  i = 0;
              }

              @Override public void DownLoadError() {
                  // Jumping the count to 25 makes the failure notice appear on the sixth Click
                  // after an error, instead of the 31st from zero.
                  i = 25;
                  isDone = false;
              }

              @Override public void Click() {
                  // The post-increment tests the old value: starting from 25, calls see 25, 26,
                  // 27, 28 and 29 and pass, and the call that sees 30 fails the upgrade.
                  if (!isDone && i++ >= 30) {
                      dialog.dismiss();
                      DownLoadFileTask.Interface(null);
                      alertDialogs = new AlertDialog.Builder(Act_AboutMe.this);
                      alertDialogs.setTitle("提示");
                      alertDialogs.setMessage("升级失败");
                      alertDialogs.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                          @Override public void onClick(DialogInterface dialog, int which) {
                              dialog.dismiss();
                              alertDialogs = null;
                          }
                      });
                      alertDialogs.create().show();
                  }
              }
          }
        );
        // The destination folder must match the one passed to install above.
        new DownLoadFileTask(downloadUrl, "智护伞/安装包", Act_AboutMe.this).start();
    }
/*****************************************************************刷新版本**************************************************/

    public AppInfoDao getAppInfoDao() {
        // The DAO comes from the application-wide session.
        return Public_MyApplication.getDaoSession().getAppInfoDao();
    }

    public void aCheckNew() {
        // The red marker text also serves as state, since onClick compares the label text against
        // it.
        actAboutmeVersionStatus.setTextColor(Color.parseColor("#ff0000"));
        actAboutmeVersionStatus.setText("检测到新版本");
    }

    public void aSetAppVersionNow() {
        actAboutmeVersionStatus.setText(Public_Utils.aAppVersion);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        /****************************************************************************释放内存********************************/
        if (updateDialog != null && updateDialog.isShowing()) {
            DownLoadFileTask.Interface(null);
            updateDialog.dismiss();
        }
        updateDialog = null;
        Public_Utils.aRecycle(bitmap);
        if (application != null) {
            application.removeActivity(this);
            application = null;
        }
        drawable = null;
        aPresenter = null;
        System.gc();
    }

    /**************************************************初始化背景图片*********************************************************************/
    @Override public void aInitBackGround() {
        // Each image is read into the shared bitmap and drawable fields and applied to one view
        // before the next image replaces them.
        bitmap = Public_Utils.readBitMap(this, R.drawable.texticon_aboutme);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewTitle, drawable);
        bitmap = Public_Utils.readBitMap(this, R.drawable.icon_back);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewBack, drawable);
        bitmap = Public_Utils.readBitMap(this, R.drawable.backgroud_toolbar);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(publicToolbarToolbar, drawable);
        bitmap = Public_Utils.readBitMap(this, R.drawable.logo_login);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(actAboutmeImageviewLogo, drawable);
        bitmap = Public_Utils.readBitMap(this, R.drawable.dividerbackground);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(publicToolbarImageviewDivider, drawable);
        bitmap = Public_Utils.readBitMap(this, R.drawable.background);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        // The same page-background drawable is set on both the relative and the linear layout.
        Public_Utils.aSetBackGround(this.actAboumeRelativelayout, drawable);
        Public_Utils.aSetBackGround(this.actAboutmeLinearlayout, drawable);
        bitmap = Public_Utils.readBitMap(this, R.drawable.background_message_top);
        drawable = new BitmapDrawable(this.getResources(), bitmap);
        Public_Utils.aSetBackGround(this.actChangepasswordIamgeview, drawable);
    }


    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    public void setaNewAppVersion(String aNewAppVersion) {
        this.newAppVersion = aNewAppVersion;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    @OnClick({R.id.public_toolbar_relativelayout_back, R.id.act_aboutme_version_status}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_toolbar_relativelayout_back:
                finish();
                break;
            case R.id.act_aboutme_version_status: {
                // The download offer appears only while the label shows the marker text set by
                // aCheckNew; any other tap on the label does nothing.
                if (this.actAboutmeVersionStatus.getText().toString().equals("检测到新版本")) {
                    downNowDialog = new CustomDialog_DownNow.Builder(this)
                            .setNegativeButton(new DialogInterface.OnClickListener() {
                                               @Override
                                               public void onClick(DialogInterface dialog, int which) {
                                                   dialog.dismiss();
                                               }
                                           }
                            ).setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Uses the version and URL stored by the setters, after closing the
                            // offer dialog.
                            aStartStrongUpdate(newAppVersion, downLoadUrl);
                        }
                    }).build();
                    downNowDialog.show();
                }
            }
            break;
            default:
                break;
        }
    }
}
