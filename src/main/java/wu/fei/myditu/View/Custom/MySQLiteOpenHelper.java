/*
 * Plugs greenDAO's generated open helper into the app with a custom upgrade step. The constructor
 * hands the database name and cursor factory straight to DaoMaster.OpenHelper, and any schema
 * change goes through MigrationHelper for the fixed set of DAO classes below.
 */
package wu.fei.myditu.View.Custom;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.cytavel.dao.ALiuLingErElectValueDao;
import com.cytavel.dao.APPServiceWarringTipsDao;
import com.cytavel.dao.AppInfoDao;
import com.cytavel.dao.AppLmdSettingDao;
import com.cytavel.dao.AppMessageDetailDao;
import com.cytavel.dao.AppNotifyStatusDao;
import com.cytavel.dao.AppPhoneCallWarringTipsDao;
import com.cytavel.dao.AppPhoneRechargeTipsDao;
import com.cytavel.dao.AppRechargeTipsDao;
import com.cytavel.dao.AppWarringTipsDao;
import com.cytavel.dao.DaoMaster;
import com.cytavel.dao.IpInfoDao;
import com.cytavel.dao.LoginInfoDao;
import com.cytavel.dao.TeacheUserDao;
import com.cytavel.dao.UpDateInfoDao;
import com.cytavel.dao.UserDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

	public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs on every version bump whatever oldVersion and newVersion are. MigrationHelper
		// rebuilds each listed DAO's table to the new schema and carries its rows across, so a new
		// entity's DAO must be added to this list to be migrated too.
		MigrationHelper.migrate(db, AppLmdSettingDao.class, AppInfoDao.class, AppNotifyStatusDao.class,
                AppPhoneCallWarringTipsDao.class, AppPhoneRechargeTipsDao.class, AppRechargeTipsDao.class,
                APPServiceWarringTipsDao.class, AppWarringTipsDao.class, IpInfoDao.class, LoginInfoDao.class,
                TeacheUserDao.class, UpDateInfoDao.class, ALiuLingErElectValueDao.class, UserDao.class, AppMessageDetailDao.class);
	}
}
