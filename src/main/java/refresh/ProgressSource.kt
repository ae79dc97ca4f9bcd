package refresh

/**
 * A pull-to-refresh state (app.state.AnimatedProgressState): what refresh.PullToRefreshContainer
 * draws. No caller reaches members through this type.
 */
interface ProgressSource
