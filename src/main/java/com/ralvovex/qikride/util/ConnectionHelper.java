/*
 * Keeps one helper per process that makes sure the app's SQLite file exists at DB_PATH plus
 * DB_NAME, and holds a read-write handle to it in the static dbase. getConnectionHelper runs
 * createDataBase and then openDataBase, and that order matters. createDataBase copies the packaged
 * file from raw resources when no file exists, or replaces it when DATABASE_VERSION is higher than
 * the stored version, first backing up favorites and smart-guess data if the feature flags allow.
 * openDataBase then restores that data because createDataBase set isUpgradedDB.
 */
package com.ralvovex.qikride.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.ralvovex.qikride.bo.BackupBO;
import com.ralvovex.qikride.constants.AppConstants;
import com.ralvovex.qikride.constants.QikrideFeatureConstants;
import com.ralvovex.qikride.constants.SQLConstants;
import com.ralvovex.qikride.facade.DAOFacade;
import com.ralvovex.qikride.facade.DAOFacadeFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ConnectionHelper extends SQLiteOpenHelper {

	/**
	 * Holds the process-wide handle; openDataBase leaves it as a read-write handle to the copied
	 * file, and close() closes it.
	 */
	public static SQLiteDatabase dbase;

	private static ConnectionHelper conn = null;

	public static int DBA = SQLConstants.NO_DB_FILE;
	public static int DBB = SQLConstants.NO_DB_FILE;
	public static int DBC = SQLConstants.NO_DB_FILE;
	public static int DBD = SQLConstants.NO_DB_FILE;
	public static int DBE = SQLConstants.NO_DB_FILE;
	public static int DBF = SQLConstants.NO_DB_FILE;
	public static int DBG = SQLConstants.NO_DB_FILE;
	public static int DBH = SQLConstants.NO_DB_FILE;
	public static int DBI = SQLConstants.NO_DB_FILE;

	/**
	 * Set by checkDataBase to a read-only handle, used to read the stored version and take
	 * backups, then closed at the end of createDataBase's existing-file branch.
	 */
	private SQLiteDatabase checkDB = null;

	private int curDbVersion = -1;
	private DAOFacade facade = DAOFacadeFactory.getDaoFacadeInstance();

	private BackupBO backupBO = new BackupBO();
	
	/**
	 * Carries the upgrade decision from createDataBase to openDataBase, which restores backed-up
	 * data only when it is true.
	 */
	private boolean isUpgradedDB = false;

	/** The Context. */
	private final Context myContext;

	private Resources resources;

	private ConnectionHelper(Context context) {

		super(context, SQLConstants.DB_NAME, null, new Integer(
				SQLConstants.DATABASE_VERSION));
		this.myContext = context;
		resources = context.getResources();
	}

	/**
	 * @return the isUpgradedDB
	 */
	public boolean isUpgradedDB() {
		return isUpgradedDB;
	}

	/**
	 * @param isUpgradedDB the isUpgradedDB to set
	 */
	public void setUpgradedDB(boolean isUpgradedDB) {
		this.isUpgradedDB = isUpgradedDB;
	}

	/**
	 * Only the first call builds and prepares the instance; later calls ignore their context and
	 * return it. An IOException during creation becomes an Error, and SQLException from opening is
	 * rethrown unchanged.
	 */
	public static ConnectionHelper getConnectionHelper(Context context) {

		if (conn == null) {
			conn = new ConnectionHelper(context);
			try {

				conn.createDataBase();
			} catch (IOException e) {

				throw new Error("Unable to create database");
			}

			try {
				conn.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}
		}

		return conn;

	}

	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if (dbExist) {

			// The stored version is read from the read-only handle. For example, stored version 3
			// with DATABASE_VERSION 4 triggers the replacement, while equal versions keep the
			// existing file.
			curDbVersion = facade.getCurDBVersion(checkDB);

			/*
			 * Upgrade database if and only if the DATABASE_VERSION number is
			 * bigger then current db version
			 */
			if (new Integer(SQLConstants.DATABASE_VERSION) > curDbVersion) {

				/* back up stuffs from the old DB. */
				if (QikrideFeatureConstants.BACKUP_FAV_WHILE_UPGRADING_DB) {
					// Backups must be taken here, from the old file, before deleteCurrentDB
					// removes it.
					backupBO.backupFavorites(checkDB);
				}
				if (QikrideFeatureConstants.BACKUP_SMART_GUESS_WHILE_UPGRADING_DB) {
					backupBO.backupSmartGuess(checkDB);
				}
				/*
				 * DB Upgrade Required: Delete old version of DB and Copy new
				 * version of DB
				 */

				try {

					// setUpgradedDB(true) runs only after the delete and the copy both complete,
					// so restores never target a half-written file; the boolean returned by
					// deleteCurrentDB is ignored.
					deleteCurrentDB();
					copyDataBase();
					setUpgradedDB(true);
				} catch (IOException e) {
					throw new Error("Error copying database");
				}

			}

			// The read-only handle is done with, whether or not the file was upgraded.
			if (checkDB != null) {
				checkDB.close();

			}

			

		} else {

			// Builds a directory path from the data directory and APP_PKG and creates it along
			// with any missing parents; mkdirs' result is not checked.
			StringBuilder path = new StringBuilder();
			path.append(Environment.getDataDirectory()).append(File.separator)
					.append(Environment.getDataDirectory())
					.append(File.separator).append(AppConstants.APP_PKG);
			String dataDirPath = path.toString();
			File d = new File(dataDirPath);
			d.mkdirs();
			// getReadableDatabase lets SQLiteOpenHelper create the database named DB_NAME, which
			// calls onCreate, before copyDataBase writes the packaged content to DB_PATH plus
			// DB_NAME.
			dbase = getReadableDatabase();

			// A fresh install has nothing to restore, so openDataBase will skip the restore step.
			setUpgradedDB(false);
			/* Create new version of DB */
			try {

				copyDataBase();

			} catch (IOException e) {
				throw new Error("Error copying database" + e);
			}

		}
	}

	private boolean checkDataBase() {

		boolean existStatus = false;
		try {
			// Existence is tested by trying to open the file read-only; a SQLiteException is
			// swallowed, leaving checkDB null so the method returns false.
			checkDB = SQLiteDatabase.openDatabase(new StringBuilder(
					SQLConstants.DB_PATH).append(SQLConstants.DB_NAME)
					.toString(), null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS
							| SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {

		}

		if (checkDB != null) {

			existStatus = true;
		}

		return existStatus;
	}

	private void copyHelper(OutputStream databaseOutput, int rawResId)
			throws IOException {

		// NO_DB_FILE marks an unused part, and nothing is written for it.
		if (rawResId == SQLConstants.NO_DB_FILE)
			return;

		// Copies in 1024-byte chunks until read returns 0 or -1, flushing after every chunk.
		byte[] buffer = new byte[1024];
		InputStream databaseInput = resources.openRawResource(rawResId);
		int length;
		while ((length = databaseInput.read(buffer)) > 0) {
			databaseOutput.write(buffer, 0, length);
			databaseOutput.flush();
		}
		databaseInput.close();

	}

	private void copyDataBase() throws IOException {

		String outFileName = new StringBuilder(SQLConstants.DB_PATH).append(
				SQLConstants.DB_NAME).toString();

		// FileOutputStream creates the file or truncates an existing one, so each copy starts from
		// empty before the parts are appended.
		OutputStream databaseOutput = new FileOutputStream(outFileName);

		copyHelper(databaseOutput, DBA);
		copyHelper(databaseOutput, DBB);
		copyHelper(databaseOutput, DBC);
		copyHelper(databaseOutput, DBD);
		copyHelper(databaseOutput, DBE);
		copyHelper(databaseOutput, DBF);
		copyHelper(databaseOutput, DBG);
		copyHelper(databaseOutput, DBH);
		copyHelper(databaseOutput, DBI);

		// Close the streams
		databaseOutput.flush();
		databaseOutput.close();

	}

	/**
	 * Must follow createDataBase, which sets the file in place and the isUpgradedDB flag; a
	 * SQLException from opening propagates to the caller.
	 */
	public void openDataBase() throws SQLException {

		String myPath = new StringBuilder(SQLConstants.DB_PATH).append(
				SQLConstants.DB_NAME).toString();

		dbase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.OPEN_READWRITE);

		if (isUpgradedDB()) {
			/* restore stuffs to DB. */
			if (QikrideFeatureConstants.BACKUP_FAV_WHILE_UPGRADING_DB) {
				backupBO.restoreFavorites(dbase);
			}
			if (QikrideFeatureConstants.BACKUP_SMART_GUESS_WHILE_UPGRADING_DB) {
				backupBO.restoreSmartGuess(dbase);
			}

		}

	}

	/**
	 * Closes the static handle first, then lets the superclass close any database it opened
	 * through getReadableDatabase.
	 */
	@Override
	public synchronized void close() {

		if (dbase != null) {
			dbase.close();
		}

		super.close();

	}

	/**
	 * Only logs; the schema and data come from the copied file rather than from SQL run here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("onCreate");
		Log.i("Connectionhelper", "onCreate");
	}

	/**
	 * Left empty because version changes are handled by the comparison in createDataBase, which
	 * replaces the whole file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Context.deleteDatabase is given the full path built from DB_PATH and DB_NAME and returns
	 * whether the file was removed.
	 */
	private boolean deleteCurrentDB() {

		return (myContext.deleteDatabase(new StringBuilder(
				SQLConstants.DB_PATH).append(SQLConstants.DB_NAME).toString()));

	}

}
