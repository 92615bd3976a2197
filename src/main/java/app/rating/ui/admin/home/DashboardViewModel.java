package app.rating.ui.admin.home;

import app.home.viewmodel.HomeViewModel;

/**
 * The admin home screen's view model: the home fragment's one under the name HomeFragment uses.
 */
public class DashboardViewModel extends HomeViewModel {
}
