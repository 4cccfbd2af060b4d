/*
 * Holds one question both as a Room table row and as a Parcelable, so the same object is loaded
 * from the database, passed between screens in an Intent and written back. Room builds rows
 * through the no-argument constructor and the setters, while app code creates new ones through the
 * full constructor. The order of writes in writeToParcel must match the order of reads in CREATOR.
 */
package com.ab1209.fastestfinger.database.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quiz question: four options and the order they are to be tapped in, e.g. "BDAC".
 * language: 0 English, 1 Hindi, 2 Kannada. userQuestion marks a question the player wrote.
 */
@Entity
public class Question implements Parcelable
{
    /**
     * With autoGenerate, an id of 0 on insert means "not set", and SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String correctOrder;
    private boolean userQuestion;
    /**
     * Stored as its own column beside language. Hindi rows carry both hindi true and language 1.
     */
    private boolean hindi;
    private int language;

    /**
     * Room reads rows through this constructor and then fills the fields.
     */
    public Question()
    {
    }

    /**
     * Marked ignored so that Room has only one constructor to choose. The id stays 0 until the row
     * is inserted. hindi and language are stored as given, without being matched to each other.
     */
    @Ignore
    public Question(String question, String optionA, String optionB, String optionC, String optionD,
                    String correctOrder, boolean userQuestion, boolean hindi, int language)
    {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.correctOrder = correctOrder;
        this.userQuestion = userQuestion;
        this.hindi = hindi;
        this.language = language;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getQuestion() { return question; }

    public void setQuestion(String question) { this.question = question; }

    public String getOptionA() { return optionA; }

    public void setOptionA(String optionA) { this.optionA = optionA; }

    public String getOptionB() { return optionB; }

    public void setOptionB(String optionB) { this.optionB = optionB; }

    public String getOptionC() { return optionC; }

    public void setOptionC(String optionC) { this.optionC = optionC; }

    public String getOptionD() { return optionD; }

    public void setOptionD(String optionD) { this.optionD = optionD; }

    public String getCorrectOrder() { return correctOrder; }

    public void setCorrectOrder(String correctOrder) { this.correctOrder = correctOrder; }

    public boolean isUserQuestion() { return userQuestion; }

    public void setUserQuestion(boolean userQuestion) { this.userQuestion = userQuestion; }

    public boolean isHindi() { return hindi; }

    /**
     * The edit screen has only the Hindi box, so it moves the question between English and Hindi.
     */
    public void setHindi(boolean hindi)
    {
        this.hindi = hindi;
        // A Kannada question (language 2) passed through setHindi(false) becomes English, with
        // language 0.
        this.language = hindi ? 1 : 0;
    }

    public int getLanguage() { return language; }

    public void setLanguage(int language) { this.language = language; }

    @Override
    public int describeContents()
    {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order of writes is the parcel's format. CREATOR reads the values back in the same
        // order, and any mismatch shifts every later field.
        dest.writeInt(id);
        dest.writeString(question);
        dest.writeString(optionA);
        dest.writeString(optionB);
        dest.writeString(optionC);
        dest.writeString(optionD);
        dest.writeString(correctOrder);
        // Booleans travel as 1 or 0.
        dest.writeInt(userQuestion ? 1 : 0);
        dest.writeInt(hindi ? 1 : 0);
        dest.writeInt(language);
    }

    public static final Creator<Question> CREATOR = new Creator<Question>()
    {
        @Override
        public Question createFromParcel(Parcel in)
        {
            // The fields are set directly rather than through setHindi, so hindi and language
            // arrive exactly as written, even when they disagree.
            Question q = new Question();
            q.id = in.readInt();
            q.question = in.readString();
            q.optionA = in.readString();
            q.optionB = in.readString();
            q.optionC = in.readString();
            q.optionD = in.readString();
            q.correctOrder = in.readString();
            q.userQuestion = in.readInt() == 1;
            q.hindi = in.readInt() == 1;
            q.language = in.readInt();
            return q;
        }

        @Override
        public Question[] newArray(int size)
        {
            return new Question[size];
        }
    };
}
