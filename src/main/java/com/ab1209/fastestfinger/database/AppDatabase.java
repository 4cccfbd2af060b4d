/*
 * getInstance is synchronized, so two threads calling it first still share one build, and
 * afterwards every caller gets the same object and its questionDao(). On first creation the
 * database is seeded with nine questions, three in each of the three languages, all marked as
 * built in.
 */
package com.ab1209.fastestfinger.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ab1209.fastestfinger.database.models.Question;

/**
 * One database per process. Main-thread queries are allowed, since the add screen writes on the
 * main thread. A new database is filled with the built-in questions below.
 */
@Database(entities = {Question.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase
{
    // The database file name; a different name opens a different file, which is created and seeded
    // anew.
    private static final String DATABASE_NAME = "fastest_finger.db";

    // question, option A to D, correct order, language (0 English, 1 Hindi, 2 Kannada)
    private static final Object[][] BUILT_IN_QUESTIONS = {
            {"Arrange these planets by distance from the Sun, nearest first.",
                    "Earth", "Mercury", "Mars", "Venus", "BDAC", 0},
            {"Arrange these numbers from smallest to largest.",
                    "19", "100", "7", "42", "CADB", 0},
            {"Arrange these months in calendar order.",
                    "October", "March", "July", "January", "DBCA", 0},
            {"इन संख्याओं को छोटी से बड़ी के क्रम में लगाइए।",
                    "पचास", "दस", "सौ", "बीस", "BDAC", 1},
            {"इन दिनों को सप्ताह के क्रम में लगाइए, सोमवार से शुरू करके।",
                    "शुक्रवार", "मंगलवार", "सोमवार", "बुधवार", "CBDA", 1},
            {"इन ग्रहों को सूर्य से दूरी के क्रम में लगाइए, सबसे पास वाला पहले।",
                    "शुक्र", "मंगल", "बुध", "पृथ्वी", "CADB", 1},
            {"ಈ ಸಂಖ್ಯೆಗಳನ್ನು ಚಿಕ್ಕದರಿಂದ ದೊಡ್ಡದಕ್ಕೆ ಜೋಡಿಸಿ.",
                    "ಐವತ್ತು", "ಹತ್ತು", "ನೂರು", "ಇಪ್ಪತ್ತು", "BDAC", 2},
            {"ಈ ದಿನಗಳನ್ನು ವಾರದ ಕ್ರಮದಲ್ಲಿ ಜೋಡಿಸಿ, ಸೋಮವಾರದಿಂದ ಆರಂಭಿಸಿ.",
                    "ಶುಕ್ರವಾರ", "ಮಂಗಳವಾರ", "ಸೋಮವಾರ", "ಬುಧವಾರ", "CBDA", 2},
            {"ಈ ಗ್ರಹಗಳನ್ನು ಸೂರ್ಯನಿಂದ ದೂರದ ಕ್ರಮದಲ್ಲಿ ಜೋಡಿಸಿ, ಹತ್ತಿರದ್ದು ಮೊದಲು.",
                    "ಶುಕ್ರ", "ಮಂಗಳ", "ಬುಧ", "ಭೂಮಿ", "CADB", 2},
    };

    // Lives for the whole process. Tests clear it through reflection so that each Robolectric
    // application gets its own database.
    private static AppDatabase instance;

    public abstract QuestionDao questionDao();

    public static synchronized AppDatabase getInstance(Context context)
    {
        if (instance == null)
        {
            // The application context is used so that the singleton keeps no activity alive.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .addCallback(new Callback()
                    {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db)
                        {
                            // onCreate runs only when the database file is first created, not on
                            // each open, so the seed is written once. The order letters name
                            // options in answer order: for the planets row, BDAC gives Mercury,
                            // Venus, Earth, Mars.
                            for (Object[] q : BUILT_IN_QUESTIONS)
                            {
                                // The language was autoboxed to Integer in the Object array, hence
                                // the cast. The hindi column is derived from it: language 1 gives
                                // 1, and languages 0 and 2 give 0, matching Question.setHindi.
                                int language = (Integer) q[6];
                                // Raw SQL is used because the callback gets only the SQLite
                                // handle. The table and column names are the ones Room derives
                                // from the Question class and its fields, so renaming a field
                                // means changing this statement too.
                                db.execSQL("INSERT INTO Question (question, optionA, optionB, optionC, optionD,"
                                                + " correctOrder, userQuestion, hindi, language) VALUES (?, ?, ?, ?, ?, ?, 0, ?, ?)",
                                        new Object[]{q[0], q[1], q[2], q[3], q[4], q[5], language == 1 ? 1 : 0, language});
                            }
                        }
                    })
                    .build();
        }
        return instance;
    }
}
