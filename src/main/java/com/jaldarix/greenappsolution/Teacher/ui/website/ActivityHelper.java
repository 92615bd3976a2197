// The app's ActivityHelper (com.jaldarix.greenappsolution.Parent.ActivityHelper) under the name this package calls.
package com.jaldarix.greenappsolution.Teacher.ui.website;

public class ActivityHelper extends com.jaldarix.greenappsolution.Parent.ActivityHelper {
}
