/*
 * Room generates the implementation. The queries return LiveData, which Room fills off the main
 * thread and refreshes after any change to the Question table. Insert, update and delete run on
 * the calling thread.
 */
package com.ab1209.fastestfinger.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.ab1209.fastestfinger.database.models.Question;

import java.util.List;

/**
 * language: 0 English, 1 Hindi, 2 Kannada. The user queries return only the player's own
 * questions.
 */
@Dao
public interface QuestionDao
{
    @Query("SELECT * FROM Question")
    LiveData<List<Question>> getAllQuestions();

    @Query("SELECT * FROM Question WHERE language = 0")
    LiveData<List<Question>> getEnglishQuestions();

    @Query("SELECT * FROM Question WHERE language = 1")
    LiveData<List<Question>> getHindiQuestions();

    @Query("SELECT * FROM Question WHERE language = 2")
    LiveData<List<Question>> getKannadaQuestions();

    /**
     * Any language, limited to the rows flagged as the player's own.
     */
    @Query("SELECT * FROM Question WHERE userQuestion = 1")
    LiveData<List<Question>> getUserQuestions();

    @Query("SELECT * FROM Question WHERE userQuestion = 1 AND language = 0")
    LiveData<List<Question>> getUserEnglishQuestions();

    @Query("SELECT * FROM Question WHERE userQuestion = 1 AND language = 1")
    LiveData<List<Question>> getUserHindiQuestions();

    @Query("SELECT * FROM Question WHERE userQuestion = 1 AND language = 2")
    LiveData<List<Question>> getUserKannadaQuestions();

    /**
     * Each inserted Question whose id is 0 gets a newly generated id.
     */
    @Insert
    void insertAll(Question... questions);

    /**
     * Update and delete find the row by the primary key id alone, so a Question whose id matches
     * no row changes nothing.
     */
    @Update
    void update(Question question);

    @Delete
    void delete(Question question);
}
