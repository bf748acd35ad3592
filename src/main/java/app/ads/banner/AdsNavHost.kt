package app.ads.banner

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import any.icon.R

/**
 * Header of the installed-app list in the app theme: the title and the search field bound to
 * [viewModel]'s query. Clearing the field clears the query; an empty query empties the field.
 */
@Composable
fun AdsNavHost(onBackClick: () -> Unit, viewModel: SearchViewModel, fragmentManager: FragmentManager) {
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        SearchHeader(viewModel)
    }
}

@Composable
private fun SearchHeader(viewModel: SearchViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observed query; seeded once from the LiveData, which starts as "".
    var query by remember { mutableStateOf((viewModel.query.value as String?) ?: "") }
    DisposableEffect(viewModel, lifecycleOwner) {
        val observer = Observer<Any?> { query = (it as String?) ?: "" }
        viewModel.query.observe(lifecycleOwner, observer)
        onDispose { viewModel.query.removeObserver(observer) }
    }
    var text by remember { mutableStateOf("") }
    if (query.isEmpty()) {
        text = query
    }
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = "AnyIcon",
            modifier = Modifier.padding(start = 20.dp, top = 100.dp, bottom = 20.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 50.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary
            )
        )
        TextField(
            value = text,
            onValueChange = {
                viewModel.query.value = it
                text = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            singleLine = true,
            shape = RoundedCornerShape(50),
            placeholder = { Text(stringResource(R.string.search_hint)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    IconButton(onClick = {
                        viewModel.query.value = ""
                        text = ""
                    }) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            },
            colors = TextFieldDefaults.colors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
