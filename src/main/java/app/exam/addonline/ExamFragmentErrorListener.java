package app.exam.addonline;

/**
 * Ignores request errors; the fragment argument is not kept.
 */
public class ExamFragmentErrorListener implements f.a.b.o_2.a_2 {
	public ExamFragmentErrorListener(AddOnlineExamFragment addOnlineExamFragment) {
	}

	@Override
	public void a(f.a.b.s error) {
	}
}
