/*
 * Checks the question DAO against the app's shared database instance. The first test covers the
 * built-in contents, and the second covers how the user-only and per-language queries respond to
 * insert, update and delete. Every query returns LiveData and is read through load. Because the
 * database is reset after each test, the counts always start from the built-in set.
 */
package com.ab1209.fastestfinger.database;

import static com.ab1209.fastestfinger.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import com.ab1209.fastestfinger.TestSupport;
import com.ab1209.fastestfinger.database.models.Question;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets this DAO from the
     * singleton database.
     */
    private final QuestionDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).questionDao();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    /** Waits for the query's first delivery. */
    private static List<Question> load(LiveData<List<Question>> query) throws Exception {
        // Room's LiveData runs its query only while it has an active observer, so this observer
        // that does nothing exists just to start the query.
        Observer<List<Question>> observer = questions -> { };
        query.observeForever(observer);
        idleUntil(() -> query.getValue() != null);
        // Removing the observer stops the query from staying active and receiving updates in later
        // calls.
        query.removeObserver(observer);
        return query.getValue();
    }

    @Test
    public void newDatabaseHoldsBuiltInQuestionsInEachLanguage() throws Exception {
        // The 9 questions are 3 in each of the three languages, which the loop below confirms.
        assertEquals(9, load(dao.getAllQuestions()).size());
        // None of the built-in questions count as user questions.
        assertEquals(0, load(dao.getUserQuestions()).size());
        for (List<Question> language : List.of(load(dao.getEnglishQuestions()),
                load(dao.getHindiQuestions()), load(dao.getKannadaQuestions()))) {
            assertEquals(3, language.size());
            // Every correct order has four characters, one for each option a to d.
            for (Question question : language) assertEquals(4, question.getCorrectOrder().length());
        }
        assertTrue(load(dao.getHindiQuestions()).get(0).isHindi());
    }

    @Test
    public void ownOnlyAndLanguageFiltersFollowInsertUpdateAndDelete() throws Exception {
        dao.insertAll(new Question("English?", "a", "b", "c", "d", "ABCD", true, false, 0),
                new Question("Hindi?", "a", "b", "c", "d", "DCBA", true, true, 1));
        // Both inserted questions are user questions.
        assertEquals(2, load(dao.getUserQuestions()).size());
        // This count is 3 built-in Hindi questions plus the inserted "Hindi?".
        assertEquals(4, load(dao.getHindiQuestions()).size());
        // Neither inserted question is Kannada.
        assertEquals(0, load(dao.getUserKannadaQuestions()).size());
        List<Question> english = load(dao.getUserEnglishQuestions());
        assertEquals("English?", english.get(0).getQuestion());

        // Room's update matches rows by primary key, so the object read back from the query is
        // reused here rather than a newly built one.
        Question moved = english.get(0);
        moved.setHindi(true);
        dao.update(moved);
        assertTrue(load(dao.getUserEnglishQuestions()).isEmpty());
        // After the update, the user Hindi list holds both the moved question and "Hindi?".
        assertEquals(2, load(dao.getUserHindiQuestions()).size());
        // English drops back to only the 3 built-in questions.
        assertEquals(3, load(dao.getEnglishQuestions()).size());

        dao.delete(moved);
        List<Question> left = load(dao.getUserQuestions());
        assertEquals(1, left.size());
        assertEquals("Hindi?", left.get(0).getQuestion());
        // The total is 9 built-in questions plus 2 inserted minus 1 deleted, which gives 10.
        assertEquals(10, load(dao.getAllQuestions()).size());
    }
}
