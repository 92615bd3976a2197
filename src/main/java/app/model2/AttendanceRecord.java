/*
 * Carries one student's attendance row between screens through a Parcel and matches rows by value.
 * writeToParcel and the Parcel constructor move the nine fields in one fixed order, and CREATOR
 * rebuilds a record from that Parcel. equals and hashCode both cover all nine fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * An absent student, handed to the verify screen inside the Intent. Two records with the same
 * values are equal, so a freshly built record finds the stored one with indexOf.
 */
public class AttendanceRecord implements Parcelable {
    public String id, classId, name, photo, sectionId, subjectId, rollNumber, date, status;

    public AttendanceRecord(String id, String classId, String name, String photo, String sectionId, String subjectId, String rollNumber, String date, String status) {
        this.id = id;
        this.classId = classId;
        this.name = name;
        this.photo = photo;
        this.sectionId = sectionId;
        this.subjectId = subjectId;
        this.rollNumber = rollNumber;
        this.date = date;
        this.status = status;
    }

    /**
     * Reads the nine Strings in the exact order writeToParcel writes them; reordering one side
     * without the other shifts values into the wrong fields, for example name into classId.
     */
    public AttendanceRecord(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(classId);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(sectionId);
        dest.writeString(subjectId);
        dest.writeString(rollNumber);
        dest.writeString(date);
        dest.writeString(status);
    }

    /**
     * Returns 0 because the record holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds records from a Parcel through this static field, which must keep the name
     * CREATOR.
     */
    public static final Creator<AttendanceRecord> CREATOR = new Creator<AttendanceRecord>() {
        @Override
        public AttendanceRecord createFromParcel(Parcel in) {
            return new AttendanceRecord(in);
        }

        @Override
        public AttendanceRecord[] newArray(int size) {
            return new AttendanceRecord[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceRecord)) return false;
        AttendanceRecord r = (AttendanceRecord) o;
        // Objects.equals treats two nulls as equal; a change to any field, status included, stops
        // indexOf from finding the stored record.
        return Objects.equals(id, r.id) && Objects.equals(classId, r.classId) && Objects.equals(name, r.name)
                && Objects.equals(photo, r.photo) && Objects.equals(sectionId, r.sectionId)
                && Objects.equals(subjectId, r.subjectId) && Objects.equals(rollNumber, r.rollNumber)
                && Objects.equals(date, r.date) && Objects.equals(status, r.status);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals; the fields are public, so changing one after the
        // record is used as a hash key leaves it under the old hash.
        return Objects.hash(id, classId, name, photo, sectionId, subjectId, rollNumber, date, status);
    }
}
