package app.teacher.homework;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

/**
 * Maps known error types to a toast. Any other type returns without showing anything.
 */
public class NetworkErrorToaster implements f.a.b.o_2.a_2 {
    public final Teacher_dashboard screen;

    public NetworkErrorToaster(Teacher_dashboard teacher_dashboard) {
        screen = teacher_dashboard;
    }

    @Override
    public void a(f.a.b.s error) {
        Toast toast;
        // The first matching instanceof wins, so a subtype must be tested before its parent type.
        if (error instanceof f.a.b.j_2)
            toast = Toast.makeText(screen.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        else if (error instanceof f.a.b.q_2)
            toast = Toast.makeText(screen.getApplicationContext(),
                    "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);
        else if (error instanceof f.a.b.a_2)
            toast = Toast.makeText(screen.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        else if (error instanceof f.a.b.l_2)
            toast = Toast.makeText(screen.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        else if (error instanceof f.a.b.r)
            toast = Toast.makeText(screen.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);
        else
            return;
        toast.show();
    }
}
