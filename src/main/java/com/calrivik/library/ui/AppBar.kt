package com.calrivik.library.ui

/** Where the app bar's title sits. */
enum class AppBarAlignment { Start, Center }

/** The app bar's height: Small stays pinned, Medium and Large collapse on scroll. */
enum class AppBarSize { Small, Medium, Large }
