package level.travel.presentation.components.view_model

interface NavigationAction
