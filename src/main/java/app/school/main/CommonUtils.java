// The same holder as AppConfig under another name: its static state is AppConfig's.
package app.school.main;

import app.rating.AppConfig;

public class CommonUtils extends AppConfig {
}
